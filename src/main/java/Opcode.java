  /**
   * Integer codes for the simulated instruction set: transfer, output and halt from 0 to 5, add
   * and subtract at 8 and 9, boolean, decrement and increment from 10 to 15, and jumps from 16 to
   * 20. Codes 3, 6 and 7 are unassigned.
   */
  public final class Opcode {
     
   
    public static final int NOP =0;
    public static final int LDA =1;
    public static final int STA =2;
    public static final int OUT =4;
    public static final int HLT =5;
    public static final int ADD =8;
    public static final int SUB =9;
    
    //boolesche Operatoren, Dekrement und Inkrement
    public static final int AND =10;
    public static final int OR =11;
    public static final int XOR =12;
    public static final int INV =13;
    public static final int DEC =14;
    public static final int INC =15;
    
    //Sprungbefehle
    public static final int JNZ =16;
    public static final int JZ =17;
    public static final int JNG =18;
    public static final int JCY =19;
    public static final int JMP =20;
    
    
}
