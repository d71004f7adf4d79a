/*
 * A plain colored bar panel, red when built, whose layout prefers 285 by 28 pixels and lets it
 * shrink to 0 or grow without limit in both directions.
 */
import java.awt.Color;

import javax.swing.JPanel;

import org.jdesktop.layout.GroupLayout;

public class BusBridge extends JPanel{
    
    /** Creates a new instance of BusBridge */
    public BusBridge() {
      initComponents();
    }
    
    private void initComponents(){
      setBackground(Color.red);
      GroupLayout layout = new GroupLayout(this);
      this.setLayout(layout);
      layout.setHorizontalGroup(
          layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
          .add(0, 285, Short.MAX_VALUE)
              );
      layout.setVerticalGroup(
          layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
          .add(0, 28, Short.MAX_VALUE)
          );

    }
    
    /**
     * Replaces only the background color; size and layout stay as built.
     */
    public void setColor(Color c){
        setBackground(c);
    }

}
