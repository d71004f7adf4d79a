/*
 * Drives the machine's instruction cycle one clock step at a time, as a Swing panel. On each
 * rising edge, clk_raise_start reads taktcounter, raises that step's lines in the shared signal
 * array, sets the bus display mode, shows step, phase and line names, chooses the next step, and
 * hands the array to every device given to setSigDevs. On each falling edge, clk_lower_start
 * clears all lines and hands the array out again. setSigDevs must precede the first clock call,
 * and rises and falls must alternate, since rises only ever set lines.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

public class Control extends JPanel implements ClockConsumer{
    
    
        private DemoCom dc;
    
    
        
	/** Creates new form Control */
	public Control(String name,Register ir,Alu alu,Register fr,Bus b) {
            // Stays null until setSigDevs is called; any clock callback before then fails with a
            // NullPointerException when it loops over the devices.
            sigDevs = null;
            this.ir = ir;
            this.fr = fr;
            this.b = b;
            this.alu = alu;
            this.name = name;
            // name is assigned before initComponents so the title label shows it.
            initComponents();
            // Allocated only here; the no-argument constructor leaves F null, which the jump steps
            // tolerate because each one replaces F before reading it.
            F = new int[8];
	}
        
        /**
         * Builds only the panel: ir, alu, b, fr and sigDevs stay null, so the clock callbacks
         * cannot run on such an instance.
         */
        public Control(){
            
            initComponents();
        }

	// <editor-fold defaultstate="collapsed" desc=" Generated Code ">//GEN-BEGIN:initComponents
    private void initComponents(){

        jLabel1 = new JLabel(name,SwingConstants.CENTER);
        word = new JTextField();
        cycle = new JTextField();
        jLabel2 = new JLabel();
        jLabel3 = new JLabel();
        jLabel4 = new JLabel();
        phase = new JTextField();


        setBackground(Color.lightGray);
        setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.lightGray,Color.darkGray));
        setMaximumSize(new Dimension(260, 100));
        setMinimumSize(new Dimension(260, 100));
        setPreferredSize(new Dimension(260, 100));
        jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel1.setHorizontalTextPosition(SwingConstants.CENTER);
        jLabel1.setMaximumSize(new Dimension(260, 50));
        jLabel1.setMinimumSize(new Dimension(260, 50));
        jLabel1.setPreferredSize(new Dimension(260, 50));
        word.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel2.setText("M>");
        jLabel3.setText("CW:");
        jLabel4.setText("Phase:");
        phase.setHorizontalAlignment(SwingConstants.CENTER);
        phase.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                phaseActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.LEADING)
                .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(
                layout.createParallelGroup(GroupLayout.LEADING, false)
                .add(jLabel1, GroupLayout.PREFERRED_SIZE, 224, GroupLayout.PREFERRED_SIZE)
                .add(GroupLayout.TRAILING,
                layout.createSequentialGroup()
                .add(
                layout.createParallelGroup(GroupLayout.TRAILING)
                .add(GroupLayout.LEADING, layout.createSequentialGroup()
                .add(jLabel4)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(phase, GroupLayout.DEFAULT_SIZE, 104, Short.MAX_VALUE))
                .add(layout.createSequentialGroup()
                .add(jLabel3)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(word)))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jLabel2)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(cycle, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap(20, Short.MAX_VALUE))
                );
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.LEADING)
                .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(jLabel1, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(
                layout.createParallelGroup(GroupLayout.BASELINE)
                .add(jLabel3)
                .add(cycle,GroupLayout.PREFERRED_SIZE,-1,GroupLayout.PREFERRED_SIZE)
                .add(jLabel2)
                .add(word,GroupLayout.PREFERRED_SIZE,-1,GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(
                layout.createParallelGroup(GroupLayout.BASELINE)
                .add(jLabel4)
                .add(phase,GroupLayout.PREFERRED_SIZE,-1,GroupLayout.PREFERRED_SIZE)                   )
                .addContainerGap(-1, Short.MAX_VALUE))
                );
    }// </editor-fold>//GEN-END:initComponents
	
	
	private void phaseActionPerformed(ActionEvent evt) {
	}
	
	
	
	// Variables declaration - do not modify//GEN-BEGIN:variables
	private JTextField cycle;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JTextField phase;
    private JTextField word;


    private String name = "";
    private int[] instruction;
    /* Aktueller Takt innerhalb des Befehlszyklus. Die Taktzahlen beginnen bei 1. */
    private int taktcounter = 1;
    /* Indizes der Steuersignale im Signal-Array. */
    public final static int Cp = 0;
    public final static int Ep = 1;
    public final static int Lp = 2;
    public final static int Lz = 3;
    public final static int Lm = 4;
    public final static int Ce = 5;
    public final static int We = 6;
    public final static int Li = 7;
    public final static int Lb = 8;
    public final static int La = 9;
    public final static int Ea = 10;
    public final static int Eu = 11;
    public final static int Lo = 12;
    public final static int Sa = 13;
    public final static int Lf = 14;
    public final static int dummy = 15;
    public final static int Ae = 16;

    
    /**
     * One entry per index constant, Cp (0) to Ae (16), hence 17; a new line constant beyond 16
     * needs a larger array.
     */
    private boolean[] signal = new boolean[17];
    /**
     * Flag bits unpacked from fr during a conditional jump step; each jump overwrites them.
     */
    private int[] F;
    private SignalConsumer[] sigDevs;
    /**
     * Opcode latched from ir at step 4 and reused by steps 5 to 8, so ir may change after step 4
     * without altering the rest of the instruction. It is -1 before the first decode.
     */
    private int instrcode = -1;
    private Register ir;
    private int zwischentakt = 500;
    private Alu alu;
    private Bus b;
    private Register fr;

    /**
     * Only returns the sequencer to step 1, which is the way out of halt step 10; lines already
     * raised stay high until the next clk_lower_start.
     */
    public void reset(){
        taktcounter = 1;

    }

    private void taktDelay(){
            try {
                Thread.sleep(zwischentakt);
            } catch (Exception e){}
    }


    
        
    public void clk_raise_start() {
        // Shows the step being executed, since taktcounter is advanced only further down.
        cycle.setText(""+taktcounter);
        /*
         * Takt 1: Ep Lm Sa
         */
        if (taktcounter == 1) {
            // Steps 1 to 3 run for every instruction and each advances by one; step 4 is the first
            // that looks at the opcode.
            signal[Ep] = true;
            signal[Lm] = true;
            signal[Sa] = true;
            word.setText("Ep Lm Sa");
            // Bus display modes are set per step and reset to 0 on every falling edge in
            // clk_lower_start.
            b.setDmode(1);
            phase.setText("Fetch");
            taktcounter = 2;
        /*
         * Takt 2: Cp
         */
        } else if (taktcounter == 2) {
            signal[Cp] = true;
            word.setText("Cp");
            phase.setText("Fetch");
            taktcounter = 3;
        /*
         * Takt 3: Ce Li
         */
        } else if (taktcounter == 3) {
            signal[Ce] = true;
            signal[Li] = true;
            phase.setText("Fetch");
            b.setDmode(7);
            word.setText("Ce Li");
            taktcounter = 4;
        /*
         * Takt 4: bedingt, abhaengig von der Instruktion.
         */
        } else if (taktcounter == 4) {
            instrcode = ir.read();
            phase.setText("Decode/Execute");
            // The codes listed here repeat the step 1 lines and go on to step 5. ADD then passes
            // steps 5 to 8 and takes eight rises in all, LDA and STA take seven, and a jump takes
            // five.
            if (instrcode == Opcode.ADD || instrcode == Opcode.SUB || instrcode == Opcode.AND
             || instrcode == Opcode.OR || instrcode == Opcode.XOR || instrcode == Opcode.JNZ
             || instrcode == Opcode.JZ || instrcode == Opcode.JNG || instrcode == Opcode.JCY
             || instrcode == Opcode.JMP || instrcode == Opcode.LDA || instrcode == Opcode.STA){
                /*
                 * Nachfolgender Takt haengt von der Instruktion ab.
                 */
                signal[Ep] = true;
                signal[Lm] = true;
                signal[Sa] = true;
                word.setText("Ep Lm Sa");
                b.setDmode(1);
                taktcounter = 5;
            } else if (instrcode == Opcode.INV || instrcode == Opcode.DEC || instrcode == Opcode.INC){
              // INV, DEC and INC finish within this step and return to 1, so they take four rises.
              signal[Eu] = true;
              signal[La] = true;
              signal[Lf] = true;
              word.setText("Eu La Lf");
              b.setDmode(2);
              taktcounter = 1;
              
            } else if (instrcode == Opcode.OUT){
                // OUT also finishes here, in four rises.
                signal[Ea] = true;
                signal[Lo] = true;
                word.setText("Ea Lo");
                b.setDmode(4);
                taktcounter = 1;
                
            /*
             * Hlt-Signal
             */
            } else if (instrcode == Opcode.HLT){
                // HLT parks the counter at 10, where every later rise repeats the halt display
                // until reset is called.
                word.setText("HLT");
                phase.setText("");
                taktcounter = 10;
            // NOP-Fall... hier sollte nix passieren...
            } else if (instrcode == Opcode.NOP){
              // NOP raises no line and returns to 1, taking four rises with step 4 idle.
              taktcounter = 1;
            /*
             * Unbekannte Instruktion: die Maschine wird angehalten.
             */    
            } else {
              // Any opcode not listed above halts the sequencer the same way HLT does, but without
              // the HLT text.
              taktcounter = 10;
            }
        }else if (taktcounter ==5){
        	phase.setText("Execute");
            // Codes that go on to step 6 raise Lz, Cp and Ce here, while every jump is settled
            // within this step and returns to 1.
            if (instrcode == Opcode.ADD || instrcode == Opcode.SUB || instrcode == Opcode.AND
             || instrcode == Opcode.OR || instrcode == Opcode.XOR ||instrcode == Opcode.LDA
             || instrcode == Opcode.STA){
                signal[Lz] = true;
                signal[Cp] = true;
                signal[Ce] = true;
                b.setDmode(5);
                word.setText("Lz Cp Ce");
                taktcounter = 6;
            } else if (instrcode == Opcode.JNZ){
                // JNZ reads 8 flag bits and jumps when F[0] is 0. The branches below read 3
                // bits and jump when their flag is set.
                F = Dualzahl.toIntArray(fr.read(),8);
                if (F[0] != 0){
                    // Normaler zaehler
                    signal[Cp]=true;
                    word.setText("Cp");
                } else {
                    signal[Ce] = true;
                    signal[Lp] = true;
                    b.setDmode(9);
                    word.setText("Ce Lp");
                }
                taktcounter = 1;
            } else if (instrcode == Opcode.JZ){
                // JZ takes the jump lines when F[0] is set and otherwise raises only Cp, the same
                // line step 2 raises; fr is unpacked to 3 bits here.
                F = Dualzahl.toIntArray(fr.read(),3);
                if (F[0] == 0){
                    // Normaler zaehler
                    signal[Cp]=true;
                    word.setText("Cp");
                } else {
                    signal[Ce] = true;
                    signal[Lp] = true;
                    b.setDmode(9);
                    word.setText("Ce Lp");
                }
                taktcounter = 1;
            } else if (instrcode == Opcode.JNG){
                // JNG jumps when F[2] of the 3 unpacked bits is set.
                F = Dualzahl.toIntArray(fr.read(),3);
                if (F[2] == 0){
                    // Normaler zaehler
                    signal[Cp]=true;
                    word.setText("Cp");
                } else {
                    signal[Ce] = true;
                    signal[Lp] = true;
                    b.setDmode(9);
                    word.setText("Ce Lp");
                }
                taktcounter = 1;
            } else if (instrcode == Opcode.JCY){
                // JCY jumps when F[1] of the 3 unpacked bits is set.
                F = Dualzahl.toIntArray(fr.read(),3);
                if (F[1] == 0){
                    // Normaler zaehler
                    signal[Cp]=true;
                    word.setText("Cp");
                } else {
                    signal[Ce] = true;
                    signal[Lp] = true;
                    b.setDmode(9);
                    word.setText("Ce Lp");
                }
                taktcounter = 1;
            } else if (instrcode == Opcode.JMP){
                // JMP raises the jump lines without consulting fr.
                signal[Ce] = true;
                signal[Lp] = true;
                b.setDmode(9);
                word.setText("Ce Lp");
                taktcounter = 1;
          } else {
                // Only codes routed here by step 4 arrive, so this halt branch guards step 5
                // against any other instrcode.
                taktcounter = 10;
            }
        /*
         * Takt 6: Lm
         */
        }else if (taktcounter ==6){
        	phase.setText("Execute");
            // Step 6 applies to the same codes that step 5 sends here and always leads to step 7.
            if (instrcode == Opcode.ADD || instrcode == Opcode.SUB || instrcode == Opcode.AND
             || instrcode == Opcode.OR || instrcode == Opcode.XOR || instrcode == Opcode.LDA
             || instrcode == Opcode.STA){
                signal[Lm] = true;
                word.setText("Lm");
                taktcounter = 7;
            } 
        }else if (taktcounter == 7){
        	phase.setText("Execute");
            
            // LDA loads memory into acc, and STA stores acc to memory. ALU ops first
            // load rb in step 7.
            if (instrcode == Opcode.LDA){
                signal[La] = true;
                signal[Ce] = true;
                b.setDmode(6);
                word.setText("La Ce");
                taktcounter = 1;
            } else if (instrcode == Opcode.STA){
                signal[Ea] = true;
                signal[We] = true;
                word.setText("Ea We");
                b.setDmode(3);
                taktcounter = 1;
             // fuer alle ALU operationen nutzt man Takt 8
            } else if (instrcode == Opcode.ADD || instrcode == Opcode.SUB || instrcode == Opcode.AND
             || instrcode == Opcode.OR || instrcode == Opcode.XOR ){
            	// The five ALU codes take one more step, 8, before returning to 1.
            	signal[Lb] = true;
            	signal[Ce] = true;
            	word.setText("Lb Ce");
                b.setDmode(8);
                taktcounter = 8;
            }
            
            
            
        } else if ( taktcounter == 8){
        	phase.setText("Execute");
            if (instrcode == Opcode.ADD || instrcode == Opcode.SUB || instrcode == Opcode.AND
             || instrcode == Opcode.OR || instrcode == Opcode.XOR ){

                // Step 8 completes ADD, SUB, AND, OR and XOR with the same lines that INV, DEC and
                // INC use at step 4, then returns to 1.
                signal[Eu] = true;
                signal[La] = true;
                signal[Lf] = true;
                word.setText("Eu La Lf");
                b.setDmode(2);
                taktcounter = 1;
              
            }
            
        }else if ( taktcounter == 9){
        	phase.setText("Execute");
            taktcounter = 1;
        /*
         * Takt 10: Halt.
         */
        }else if ( taktcounter == 10){
        	// Step 10 leaves taktcounter unchanged, so the machine stays halted and raises no
        	// lines on every later rise.
        	phase.setText("Execute");
        	word.setText("HLT");
        }
        // Every registered device receives the same array object, which the step branches have
        // just set and clk_lower_start will clear.
        for (int i = 0; i<sigDevs.length; i++){
           sigDevs[i].setSignal(signal);
        }
    }
    
    
    /**
     * Registriert die Devices, die die Steuersignale erhalten sollen.
     */
    public void setSigDevs(SignalConsumer[] sigd){
        // Stores the array itself; it must be set before the first clock callback, and an empty
        // array turns the signal pushes into no-ops.
        sigDevs = sigd;
    }

    
    
    public void clk_raise_end() {
    }
    
    public void clk_lower_start() {
        // Clearing every entry here is what stops one step's lines carrying into the next, since
        // clk_raise_start only sets entries.
        for (int i=0;i<signal.length;i++){
            signal[i] = false;
        }
        for (int i = 0; i<sigDevs.length; i++){
           sigDevs[i].setSignal(signal);
        }
        word.setText("");
        phase.setText("");
        // Returns the bus display to mode 0 between steps.
        b.setDmode(0);
    }

    public void clk_lower_end() {
    }

    /**
     * Returns the step the next rise will run, which after clk_raise_start is already the
     * following step; 10 means halted.
     */
    public int getCounter() {
        return taktcounter;
    }

}
