/**
 * Register holding the ALU flags. On the rising edge end it loads the ALU's flag value if its load
 * signal is set. After each change, and in toString, the content is shown as a three-digit binary
 * string, so 5 becomes "101".
 */
public class FlagRegister extends Register {

    public FlagRegister(String name, Alu a) {
        super(name, a);
        inhaltFeld.setText(Dualzahl.toBinString(inhalt, 3, true));
    }

    @Override
    public void clk_raise_end() {
        if (signal[load]) {
            inhalt = readalu.getF();
        }

        inhaltFeld.setText(Dualzahl.toBinString(inhalt, 3, true));
    }

    /**
     * @return Flag-Register-Inhalt als dreistellige Dualzahl mit führenden Nullen
     * **/
    @Override
    public String toString() {
         
        return Dualzahl.toBinString(inhalt, 3, true);
      
    }

    @Override
    public void loadInhalt(int content) {
        super.loadInhalt(content);
        inhaltFeld.setText(Dualzahl.toBinString(inhalt, 3, true));
    }
}
