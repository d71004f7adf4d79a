/*
 * Models an 8-bit ALU as a Swing panel that computes, flags and shows one result. setSignal
 * receives the control-line array. While the linked enable line is high, the ALU grabs bus b, and
 * the bus, per BusWriter, calls read(). read() decodes the opcode in ir, applies it to acc and rb,
 * refreshes both text fields and returns output. When the line falls, the ALU releases the bus and
 * blanks the fields. output and F persist between calls.
 */
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import org.jdesktop.layout.GroupLayout;

public class Alu extends JPanel implements SignalConsumer,BusWriter{
    

    /** Creates a new instance of Alu */
    public Alu(String name,RWRegister acc,Register rb,Register ir,Bus b) {
        // The fields are set before initComponents because the title label is built from name at
        // that moment; setting name afterwards would leave the label unchanged.
        this.name = name;
        this.b = b;
        this.rb = rb;
        this.ir = ir;
        this.acc = acc;
        setToolTipText("ALU");
	initComponents();


    }

    /**
     * Builds only the panel: acc, rb, ir and b stay null and name stays empty, so read and
     * setSignal would throw a NullPointerException on such an instance.
     */
    public Alu() {
        
       initComponents();
    }
    
    private void initComponents(){

       jLabel1 = new javax.swing.JLabel(name,SwingConstants.CENTER);
       opfield = new javax.swing.JTextField();
       valfield = new javax.swing.JTextField();
       jLabel2 = new javax.swing.JLabel();
       jLabel3 = new javax.swing.JLabel();


       setBackground(java.awt.Color.lightGray);
       setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED,java.awt.Color.lightGray,java.awt.Color.darkGray));
       setMaximumSize(new java.awt.Dimension(260, 80));
       setMinimumSize(new java.awt.Dimension(260, 80));
       setPreferredSize(new java.awt.Dimension(260, 80));
       jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
       jLabel1.setHorizontalTextPosition(SwingConstants.CENTER);
       jLabel1.setMaximumSize(new java.awt.Dimension(260, 80));
       jLabel1.setMinimumSize(new java.awt.Dimension(260, 80));
       jLabel1.setPreferredSize(new java.awt.Dimension(260, 80));
       opfield.setHorizontalAlignment(SwingConstants.CENTER);
       valfield.setHorizontalAlignment(SwingConstants.CENTER);
       valfield.setMaximumSize(new java.awt.Dimension(80, 19));
       valfield.setMinimumSize(new java.awt.Dimension(80, 19));
       valfield.setPreferredSize(new java.awt.Dimension(80, 19));
       jLabel2.setText("Op:");
       jLabel3.setText("Result:");

       GroupLayout layout = new GroupLayout(this);
       this.setLayout(layout);
       layout.setHorizontalGroup(
               layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
               .add(layout.createSequentialGroup()
               .addContainerGap()
               .add(jLabel2)
               .add(11, 11, 11)
               .add(
               layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
               .add(
               layout.createSequentialGroup()
               .add(jLabel1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 168, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
               .addContainerGap())
               .add(
               layout.createSequentialGroup()
               .add(opfield, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 47, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
               .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED, 16, Short.MAX_VALUE)
               .add(jLabel3)
               .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
               .add(valfield,GroupLayout.PREFERRED_SIZE,-1,GroupLayout.PREFERRED_SIZE)
               .add(15, 15, 15)))));
       layout.setVerticalGroup(
               layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
               .add(org.jdesktop.layout.GroupLayout.TRAILING,
               layout.createSequentialGroup()
               .addContainerGap()
               .add(jLabel1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 24, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
               .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED, 9, Short.MAX_VALUE)
               .add(
               layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
               .add(jLabel2)
               .add(opfield,GroupLayout.PREFERRED_SIZE,-1,GroupLayout.PREFERRED_SIZE)
               .add(jLabel3)
               .add(valfield,GroupLayout.PREFERRED_SIZE,-1,GroupLayout.PREFERRED_SIZE))
               .addContainerGap()));
    }
    
    
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JTextField opfield;
    private javax.swing.JTextField valfield;
    // End of variables declaration//GEN-END:variables
    



    private String name = "";
    private RWRegister acc;
    private Register rb;
    private Bus b;


    private int M = 10;
    /**
     * Flag entries written by the operations: F[0] means the result is 0 without overflow, F[1]
     * means the raw result lies outside -128..127, and F[2] means the raw result is negative. F[3]
     * to F[7] are never assigned and stay 0.
     */
    private int[] F = new int[8];
    private int output;
    private Register ir;
    private boolean[] signal;
    /**
     * Remembers a grab so the bus is released only once, on the first setSignal call after the
     * enable line drops.
     */
    private boolean busGrabbed = false;
    private int enable;

    public void setM(int sig){
        M = sig;
    }
    public int getF(){
        return Dualzahl.toInt(F);
    }

    public void clk_raise_end() {
    }
    
    /**
     * Flags come from the unwrapped sum, and only then is the sum folded into 8 bits: 100 + 50 =
     * 150 sets F[1], clears F[2] and F[0], and output becomes 150 - 256 = -106.
     */
    public void ADD(){
        output = acc.read()+rb.read();
        if  (output<=127 && output >= -128){ F[1] = 0;} else {F[1] = 1;}
        if (output<0) {F[2] = 1;} else { F[2] = 0;}
        // Zero requires no overflow: -128 + -128 = -256 sets F[1] and F[2] and leaves F[0] at 0,
        // yet it wraps to an output of 0.
        if (output == 0 && F[1]==0){F[0] = 1; } else {F[0] = 0;}
        // One add or subtract of 256 is enough as long as both operands lie in -128..127, since
        // sums then stay within -256..254.
        if (output>127){output -= 256;}
        if (output<-128){output +=256;}

    }
    
    /**
     * Same flag and wrap rules as ADD, applied to acc - rb: -100 - 50 = -150 sets F[1] and F[2],
     * then wraps to 106.
     */
    public void SUB(){
        output = acc.read()-rb.read();
        if  (output<=127 && output >= -128){ F[1] = 0;} else {F[1] = 1;}
        if (output<0) {F[2] = 1;} else { F[2] = 0;}
        if (output == 0 && F[1]==0){F[0] = 1; } else {F[0] = 0;}
        if (output>127){output -= 256;}
        if (output<-128){output +=256;}
    }
    
    /**
     * Bitwise results never set F[1] or F[2], even when they are negative: -1 & -2 = -2 leaves
     * F[2] at 0. Only F[0] follows the result.
     */
    public void AND(){
        
        output = acc.read()&rb.read();
        F[1] = 0;
        F[2] = 0;
        if (output == 0){F[0] = 1; } else {F[0] = 0;}

        if (output>127){output -= 256;}
        if (output<-128){output +=256;}
    }    
    
    public void OR(){
        
        output = acc.read()|rb.read();
        F[1] = 0;
        F[2] = 0;
        if (output == 0){F[0] = 1; } else {F[0] = 0;}

        if (output>127){output -= 256;}
        if (output<-128){output +=256;}
    }

    public void XOR(){
        
        output = acc.read()^rb.read();
        F[1] = 0;
        F[2] = 0;
        if (output == 0){F[0] = 1; } else {F[0] = 0;}
        if (output>127){output -= 256;}
        if (output<-128){output +=256;}
    }


    public void INV(){
        
        // Inverts the 8 bits of acc, taken as two's complement, so -5 (11111011) becomes 4. A result
        // above 127 is wrapped, so 0 becomes 255 and then -1.
        int[] current = Dualzahl.toIntArray(acc.read() & 255,8);
        for (int i = 0; i<8;i++){
            if (current[i] == 0) {current[i] = 1;} else {current[i] = 0;}
        }
        output = Dualzahl.toInt(current);
        // As with the other bitwise operations, F[1] and F[2] are cleared; F[0] is set only when
        // the inverted byte is 0, that is, when acc read as all ones.
        F[1] = 0;
        F[2] = 0;
        if (output == 0){F[0] = 1; } else {F[0] = 0;}
        if (output>127){output -= 256;}
        if (output<-128){output +=256;}        
    }

    /**
     * Uses the ADD flag and wrap rules on acc - 1: -128 - 1 = -129 sets F[1] and F[2] and wraps to
     * 127.
     */
    public void DEC(){
        output = acc.read() - 1;

        if  (output<=127 && output >= -128){ F[1] = 0;} else {F[1] = 1;}
        if (output<0) {F[2] = 1;} else { F[2] = 0;}
        if (output == 0 && F[1]==0){F[0] = 1; } else {F[0] = 0;}
        if (output>127){output -= 256;}
        if (output<-128){output +=256;}        
    }

    /**
     * Uses the ADD rules on acc + 1: 127 + 1 = 128 sets F[1], clears F[2] and wraps to -128, while
     * -1 + 1 sets F[0].
     */
    public void INC(){
        output = acc.read() + 1;
        if  (output<=127 && output >= -128){ F[1] = 0;} else {F[1] = 1;}
        if (output<0) {F[2] = 1;} else { F[2] = 0;}
        if (output == 0 && F[1]==0){F[0] = 1; } else {F[0] = 0;}
        if (output>127){output -= 256;}
        if (output<-128){output +=256;}         
    }
    
    

    /**
     * Recomputes on every call from the current ir, acc and rb, so the returned value depends on
     * when the bus asks. Each call also rewrites the op and result fields.
     */
    public int read() {
        switch (ir.read()){
            case Opcode.ADD: {ADD(); opfield.setText("ADD");break;}
            case Opcode.SUB: {SUB(); opfield.setText("SUB");break;}
            case Opcode.AND: {AND(); opfield.setText("AND");break;}
            case Opcode.OR: {OR();  opfield.setText("OR");break; }
            case Opcode.XOR: {XOR(); opfield.setText("XOR");break; }
            case Opcode.INV: {INV(); opfield.setText("INV");break; }
            case Opcode.DEC: {DEC(); opfield.setText("DEC");break; }
            case Opcode.INC: {INC();opfield.setText("INC");break; }
            // An opcode without an ALU meaning skips all operations, so output and F keep their
            // earlier values, and that earlier output is still shown and returned.
            default: opfield.setText("");
        }

         valfield.setText(Dualzahl.toBinString(output,8,DemoCom.getDisplayBin()));
        return output;

    }

    public void setSignal(boolean[] sig) {
        signal = sig;
        if (signal[enable]){
                 b.grab(this);
                 busGrabbed = true;
                 setToolTipText("ALU "+java.util.ResourceBundle.getBundle("Languages").getString("ALU_OP"));

        } else if (busGrabbed){
                 b.release();
                 busGrabbed = false;
                 opfield.setText("");
                 valfield.setText("");
                 setToolTipText("ALU");

        }
    }


    /**
     * Only target is stored; the signal argument is ignored, so the ALU follows a single enable
     * index.
     */
    public void linkSignal(int signal, int target) {
        enable = target;
    }

    public int getOutput(){
        return output;
    }

    public String toString(){
        return Dualzahl.toBinString(output,8,DemoCom.getDisplayBin());
    }

    /**
     * Refreshes only the result field, using the stored output and the current display setting,
     * without running an operation or touching opfield.
     */
    public void viewUpdate() {
         valfield.setText(Dualzahl.toBinString(output,8,DemoCom.getDisplayBin()));
    }

}
