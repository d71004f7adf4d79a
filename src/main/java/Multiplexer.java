/*
 * Picks the source of the MAR address. read returns the bus value when the linked control signal
 * is set and register Z's value otherwise, and updates the tooltip to name the path chosen. The
 * selection is read from a shared boolean signal array handed in by setSignal, at the index that
 * linkSignal stores in choice. The label shows the selection only as it was at the last setSignal
 * call.
 */
import java.awt.Color;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;

import org.jdesktop.layout.GroupLayout;

public class Multiplexer extends JPanel implements SignalConsumer {

    //Name des Multiplexer
    private String name;
    //Das Signal das den Multiplexer steuert
    protected int choice = Control.dummy;
    //Das Register und der Bus, die den Multiplexer Speisen
    private Register regtoread;
    private Bus bustoread;
    //Signale um die Leitung zu wählen.
    private boolean[] signal;
    JLabel jLabel1;

    /** Creates new form Multiplexer */
    //Konstruktor
    public Multiplexer(String name, Register r, Bus b) {
        this.regtoread = r;
        this.bustoread = b;
        this.name = name;
        initComponents();
        jLabel1.setText("Mux: >Rz<");
        super.setToolTipText("Multiplexer");
    }

    /** Creates new form Multiplexer */
    //Standard Konstruktor
    public Multiplexer() {
        initComponents();
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {

        jLabel1 = new JLabel(name, JLabel.CENTER);

        super.setBackground(Color.lightGray);

        Border raisedetched;
        raisedetched = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.lightGray, Color.darkGray);

        super.setBorder(raisedetched);
        super.setMaximumSize(new Dimension(110, 40));
        super.setMinimumSize(new Dimension(110, 40));
        super.setPreferredSize(new Dimension(110, 40));
        jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel1.setHorizontalTextPosition(SwingConstants.CENTER);
        jLabel1.setMaximumSize(new Dimension(110, 20));
        jLabel1.setMinimumSize(new Dimension(110, 20));
        jLabel1.setPreferredSize(new Dimension(110, 20));

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.LEADING).add(layout.createSequentialGroup().add(jLabel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addContainerGap()));
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.LEADING).add(layout.createSequentialGroup().add(jLabel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addContainerGap(16, Short.MAX_VALUE)));
    }

    public int read() //Mux liest hier informationen vom Bus oder von Register Z
    {
        // The signal is checked on every call, so a change in the shared array takes effect at the
        // next read without this panel being told.
        if (signal[choice]) {
            super.setToolTipText("Multiplexer verbindet MAR -> Bus");
            return (bustoread.read());
        } else {

            super.setToolTipText("Multiplexer verbindet MAR -> RegZ");
            return (regtoread.read());
        }
    }

    /**
     * Current selection: true means the bus, false means register Z.
     */
    public boolean getChoice(){ 
        return signal[choice];
    }

    /**
     * Must run before read or getChoice, which index this array; the label reflects the signal
     * state at this moment only.
     */
    public void setSignal(boolean[] sig) {
        signal = sig;
        if (signal[choice]) {
            jLabel1.setText("MUX: >Bus<");
        } else {
            jLabel1.setText("MUX: >Rz<");
        }
    }

    /**
     * Any linked id replaces the selection index; the first argument is not checked.
     */
    public void linkSignal(int signal, int target) {
        choice = target;
    }
}
