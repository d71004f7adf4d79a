/*
 * Register that also counts: at the end of a rising clock edge, with its count-enable signal set,
 * it adds one to its value within 0..255 and highlights the field in yellow. Bus output comes from
 * RWRegister and loading from Register; linkSignal binds CE here and passes every signal number on
 * to them.
 */
import java.util.ResourceBundle;

public class ProgramCounter extends RWRegister {
    
    /**
     * Index into the shared signal array. It starts at the dummy line until linkSignal assigns CE.
     */
    private int countenable = Control.dummy;
    /**
     * Signal number that linkSignal binds to countenable.
     */
    public static final int CE = 4;
    
    public ProgramCounter(String name,Bus b) {
        super(name,b);
    }
    
    public ProgramCounter() {
        
    }
    
    private void initComponents() {
        setLayout(null);
    }
    
    public void clk_raise_end() {
        if (signal[countenable]) {
            // Counts modulo 256: 255 wraps to 0.
            if (inhalt == 255) {
                inhalt=0;
            } else {
                inhalt++;
            }
            setToolTipText(getToolTipText()+ResourceBundle.getBundle("Languages").getString("PC_INCR"));
            inhaltFeld.setBackground(java.awt.Color.YELLOW);
        }
        // Runs after the increment, so when the load signal is also set the value read in
        // Register.clk_raise_end replaces the incremented count.
        super.clk_raise_end();
    }
    
    public void loadInhalt(int content) {
        super.loadInhalt(content);
    }
    
    public void linkSignal(int signal, int target) {
        switch (signal) {
            case CE : countenable = target; break;
        }
        super.linkSignal(signal,target);
    }
}
