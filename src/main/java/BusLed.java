/*
 * A small white square panel whose layout prefers 5 by 5 pixels and allows unlimited growth; this
 * class adds no method to change its color.
 */
import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JPanel;

import org.jdesktop.layout.GroupLayout;

public class BusLed extends JPanel{

    /** Creates a new instance of BusLed */
    public BusLed() {
    initComponents();    
    }
    
    private void initComponents(){
      setBackground(Color.white);
      // The explicit minimum keeps the reported minimum at 5 by 5, although the layout groups
      // would allow 0.
      setMinimumSize(new Dimension(5,5));
     GroupLayout layout = new GroupLayout(this);
     this.setLayout(layout);
     layout.setHorizontalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(0, 5, Short.MAX_VALUE)
             );
      layout.setVerticalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(0, 5, Short.MAX_VALUE)
            );

    
    }

}
