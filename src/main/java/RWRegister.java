/*
 * Register that can also drive the bus. At the start of a rising clock edge, when the
 * output-enable signal is set, it grabs the bus, turns red and notes the write in its tooltip; at
 * the start of the falling edge it releases the bus and resets its look. Both clock methods then
 * call Register, so loading still works.
 */
import java.util.ResourceBundle;

public class RWRegister extends Register implements BusWriter {
    
    private DemoCom dc;
    
    public RWRegister(String name, Bus b) {
        super(name,b);
    }
    
    public RWRegister(String name) {
        super(name);
    }
    
    public RWRegister() {
        inhalt = 0;
    }
    
    private void initComponents() {
        setLayout(null);
    }
    
    /**
     * Index into the signal array for signal number 3; until linked it points at Control.dummy.
     */
    protected int enableoutput = Control.dummy;
    /**
     * Remembers a grab made on the rising edge, so the falling edge releases the bus only if this
     * register took it, even if the signal changed in between.
     */
    private boolean busGrabbed = false;
    
    public void clk_raise_start() {
        if (signal[enableoutput]) {
            bus.grab(this);
            setBackground(java.awt.Color.RED);
            setToolTipText(getToolTipText()+"\n"+ResourceBundle.getBundle("Languages").getString("WRITE_BUS"));
            busGrabbed = true;
        }
        super.clk_raise_start();
    }
    
    public void clk_lower_start() {
        if (busGrabbed) {
            bus.release();
            setBackground(java.awt.Color.WHITE);
            setToolTipText("Register " + super.getName());
            busGrabbed = false;
        }
        super.clk_lower_start();
    }
    
    public void loadInhalt(int content) {
        super.loadInhalt(content);
    }
    
    public void linkSignal(int signal, int target) {
        switch (signal) {
            // Signal number 3 drives output; every number then goes on to Register.linkSignal,
            // which handles RG_LOAD.
            case 3 : enableoutput = target; break;
        }
        super.linkSignal(signal,target);
    }
}
