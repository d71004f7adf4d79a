/*
 * Swing panel that holds and shows a register value and reacts to a simulated clock and to control
 * signals. setSignal supplies a shared boolean array, and linkSignal maps signal numbers to
 * indexes in it; unlinked signals point at Control.dummy. At the end of a rising edge a set load
 * signal copies a value from the bus, multiplexer or ALU chosen at construction, and the start of
 * the falling edge clears the highlighting. The user may also type a new value into the field when
 * editing is enabled.
 */
import java.awt.Color;
import java.util.ResourceBundle;

public class Register extends javax.swing.JPanel implements ClockConsumer, SignalConsumer, DCEditable
{
    /**
     * Signal number that linkSignal binds to load.
     */
    public static final int RG_LOAD = 1;

    /**
     * Current value; set by loads, by loadInhalt and by editing the field.
     */
    protected int inhalt = 0;
    private String name;
    /**
     * Shared signal array from setSignal; it must be set before any clock callback, since the
     * callbacks index it.
     */
    protected boolean[] signal;
    protected int load = Control.dummy;
    protected int clear = Control.dummy;
    protected Bus bus;
    protected Multiplexer readmux;
    protected Alu readalu;
    /**
     * Source read on load: 1 bus, 2 multiplexer, 3 ALU, fixed by the constructor; the name-only
     * and no-argument constructors leave it 0, so a load signal then reads nothing.
     */
    private int readcomponent;
    
    public Register(String name,Bus b) {
        bus = b;
        // The name is set before initComponents so the titled border can show it.
        this.name = name;
        readcomponent = 1;
        initComponents();
	setToolTipText("Register "+name);
        
    }
    
    public Register(String name,Multiplexer mux) {
        readmux = mux;
        this.name = name;
        readcomponent = 2;
        initComponents();
	setToolTipText("Register "+name);        
    }
    
    public Register(String name,Alu alu) {
        readalu = alu;
        this.name = name;
        readcomponent = 3;
        initComponents();
	setToolTipText("Register "+name);        
    }
    
    public Register(String name) {
        this.name = name;
        initComponents();
	setToolTipText("Register "+name);        
    }
    
    public Register() {
        initComponents();
    }
    
    

    private void initComponents()//GEN-BEGIN:initComponents
    {
        // The field starts with the value formatted by Dualzahl in the current display mode.
        inhaltFeld = new javax.swing.JTextField(Dualzahl.toBinString(inhalt,8,DemoCom.getDisplayBin()));

        setBackground(java.awt.Color.white);
        setBorder(javax.swing.BorderFactory.createTitledBorder(getName()));
        setMaximumSize(new java.awt.Dimension(110, 66));
        setMinimumSize(new java.awt.Dimension(110, 66));
        setPreferredSize(new java.awt.Dimension(110, 66));
        inhaltFeld.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 10));
        inhaltFeld.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        inhaltFeld.setBorder(new javax.swing.border.SoftBevelBorder(javax.swing.border.BevelBorder.RAISED));
        inhaltFeld.setMaximumSize(new java.awt.Dimension(70, 19));
        inhaltFeld.setMinimumSize(new java.awt.Dimension(70, 19));
        inhaltFeld.setName("inhaltFeld");
        inhaltFeld.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                inhaltFeldActionPerformed(evt);
            }
        });

        inhaltFeld.addMouseListener(new java.awt.event.MouseAdapter()
        {
            public void mouseReleased(java.awt.event.MouseEvent evt)
            {
                inhaltFeldMouseReleased(evt);
            }
        });

        inhaltFeld.addVetoableChangeListener(new java.beans.VetoableChangeListener()
        {
            public void vetoableChange(java.beans.PropertyChangeEvent e) throws java.beans.PropertyVetoException 
	    {
                inhaltFeldVetoableChange(e);
            }
        });

        org.jdesktop.layout.GroupLayout layout = new org.jdesktop.layout.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
            .addContainerGap()
            .add(inhaltFeld, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 74, Short.MAX_VALUE)
            .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
            .addContainerGap()
            .add(inhaltFeld, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
            .addContainerGap(19, Short.MAX_VALUE))
        );
	
    }//GEN-END:initComponents

    private void inhaltFeldActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_inhaltFeldActionPerformed
    {//GEN-HEADEREND:event_inhaltFeldActionPerformed
        // Runs when Enter is pressed in the field; the value is only taken when every check
        // passes.
        String newInhalt = inhaltFeld.getText();
                
        // 1 means the input may be taken over; closing the warning dialog clears it
        int editEnable = 1;
        if (DemoCom.getDisplayBin()) {
            String allowed = "01";
            // Each bad character shows its own dialog; a DEFAULT_OPTION dialog returns 0 for OK or
            // -1 when closed, so either way editEnable leaves 1 and the input is dropped; "10a1"
            // shows one warning and inhalt stays as it was.
            for (int i = 0; i < newInhalt.length(); i++)
                    if (allowed.indexOf(newInhalt.charAt(i)) == -1)
                            editEnable = javax.swing.JOptionPane.showConfirmDialog(null,wrongTyped,"Warning",javax.swing.JOptionPane.DEFAULT_OPTION);
            if (editEnable == 1 && newInhalt.length() != 0)
                    inhalt = Dualzahl.binStringToInteger(inhaltFeld.getText());
        }
        else {
            // Decimal mode: "-5" becomes inhalt -5, while "12-3" passes the character check but
            // fails the pattern. Empty input keeps the old value in both modes.
            String allowed = "-0123456789";
            for (int i = 0; i < newInhalt.length(); i++)
                if (allowed.indexOf(newInhalt.charAt(i)) == -1)
                    editEnable = javax.swing.JOptionPane.showConfirmDialog(null,wrongTyped,"Warning",javax.swing.JOptionPane.DEFAULT_OPTION);
            // A minus only leads the number, and nine digits always fit an int.
            if (editEnable == 1 && newInhalt.length() != 0 && !newInhalt.matches("-?[0-9]{1,9}"))
                editEnable = javax.swing.JOptionPane.showConfirmDialog(null,wrongTyped,"Warning",javax.swing.JOptionPane.DEFAULT_OPTION);
            if (editEnable == 1 && newInhalt.length() != 0)
                inhalt = Integer.parseInt(inhaltFeld.getText());
        }
    }//GEN-LAST:event_inhaltFeldActionPerformed

    private void inhaltFeldMouseReleased(java.awt.event.MouseEvent evt)//GEN-FIRST:event_inhaltFeldMouseReleased
    {//GEN-HEADEREND:event_inhaltFeldMouseReleased

    }//GEN-LAST:event_inhaltFeldMouseReleased

    private void inhaltFeldVetoableChange(java.beans.PropertyChangeEvent e) throws java.beans.PropertyVetoException //GEN-FIRST:event_inhaltFeldVetoableChange
    {//GEN-LAST:event_inhaltFeldVetoableChange
        
    }


    public int getInhalt() {
        return inhalt;
    }
    
    public void loadInhalt(int content) {
        this.inhalt = content;
        inhaltFeld.setText(Dualzahl.toBinString(inhalt,8,DemoCom.getDisplayBin()));
    }
    
    /**
     * Hands the value to the caller and marks the transfer in red with a tooltip note.
     */
    public int read() {
        // Markieren dass die Uebertrag erfolgt
        setBackground(Color.RED);
        setToolTipText(getToolTipText()+ResourceBundle.getBundle("Languages").getString("REG_TRANS_VAL"));
        return inhalt;
    }
    
    public void clk_lower_end() {
        
    }
    
    /**
     * Clears the highlights and restores the base tooltip, dropping notes appended during the
     * rising edge.
     */
    public void clk_lower_start() {
        setBackground(Color.WHITE);
        inhaltFeld.setBackground(new Color(238,238,238));
        setToolTipText("Register "+name);
        
    }

    public String getName() {
        return name;
    }

    public void clk_raise_end() {
        // Load happens at the end of the rising edge, reading from the source picked by
        // readcomponent.
        if (signal[load]) {
	    inhaltFeld.setBackground(Color.RED);
	    setToolTipText(getToolTipText()+"\n"+ResourceBundle.getBundle("Languages").getString("REG_GET_VAL"));
            switch (readcomponent) {
                case 1 : this.inhalt = bus.read(); break;
                case 2 : this.inhalt = readmux.read(); break;
                case 3 : this.inhalt = readalu.read(); break;
            }
	}
	// Refreshed on every rising edge, loaded or not, so changes a subclass makes before calling
	// this, such as a counter increment, show up.
	inhaltFeld.setText(Dualzahl.toBinString(inhalt,8,DemoCom.getDisplayBin()));
    }
    
    public void clk_raise_start() {
        
    }

// Variables declaration - do not modify//GEN-BEGIN:variables
    protected javax.swing.JTextField inhaltFeld;
// End of variables declaration//GEN-END:variables
    private String wrongTyped = "Falsche Zeichen eingegeben.";
    
    /**
     * Formats the value the same way as the field.
     */
    public String toString() {
        return Dualzahl.toBinString(inhalt,8,DemoCom.getDisplayBin());
    }
    
    public void setSignal(boolean[] sig) {
        this.signal = sig;
    }
    
    /**
     * Only RG_LOAD is handled here; other numbers are ignored at this level and are bound by
     * subclasses before they call this.
     */
    public void linkSignal(int signal, int target) {
        switch (signal) {
            case RG_LOAD : this.load = target; break;
        }
    }
    
    /**
     * Re-renders the field, picking up the current display mode.
     */
    public void viewUpdate() {
        inhaltFeld.setText(Dualzahl.toBinString(inhalt,8,DemoCom.getDisplayBin()));
    }
    
    public void setEditMode(boolean opt) {
        inhaltFeld.setEditable(opt);
    }
}
