/*
 * Converts a text program of lines such as "12: LDA # comment" into a 256-cell memory image and
 * writes it out. The constructor drives everything: convertFile reads the lines, distributeLines
 * splits each into an address tag and a code string held in two index-aligned lists, createASSM
 * turns those into numeric words plus a parallel tag array, and AllFileWriter receives both
 * arrays. When the first line starts with $ or begins with a mnemonic before its colon, the file
 * counts as a declarations file: its lines are consumed but nothing is recorded, so both arrays
 * stay zero.
 */
import java.io.File;

public class Parser 
{
    private File filename;
    /**
     * Counted together with OpcodeList by programTooBig against the 256-cell limit.
     */
    private List VariablenList;
    /**
     * Cell addresses taken from each line's tag, kept index-aligned with OpcodeList so position k
     * in both lists describes the same line.
     */
    private List VariablenPointerList;
    /**
     * Trimmed code text of each line between the colon and any #, either a mnemonic or a decimal
     * number.
     */
    private List OpcodeList;
    /**
     * Machine word per cell, indexed by address 0..255; cells that no line names stay 0.
     */
    private    int[] assemblercode;
    /**
     * Tag per cell, parallel to assemblercode: NPCODE for empty cells, otherwise OPCODE, ADDRESS
     * or VALUE for the kind of word stored.
     */
    private    int[] debbugercode;
    
    /**
     * $ at the start of the first line marks a declarations file, the colon ends the address tag,
     * and # starts a trailing comment.
     */
    private static final String VARIABLE = "$";
    private static final String COLON = ":";
    private static final String HASH = "#";
    /**
     * Tags written into debbugercode; NPCODE matches the 0 that createASSM writes for unused
     * cells.
     */
    private static final int OPCODE = 1;
    private static final int ADDRESS = 2;
    private static final int VALUE = 3;
    private static final int NPCODE = 0;
    
    
    /** Creates a new instance of Parser */
    public Parser(File file) throws Exception
    {
        filename = file;
        
        VariablenList = new List();
        VariablenPointerList = new List();
        OpcodeList = new List();
        assemblercode = new int[256];
        debbugercode = new int[256];
        try {
            // All work happens during construction, so a Parser is only returned after the output
            // has been written; any exception reaches the caller unchanged.
            convertFile(filename);
            }
        catch (Exception exc) {
            throw exc;
            }
    }
    
    public static void main(String[] args) throws Exception {
        // Expects the source file path as the first argument; with no argument args[0] throws
        // ArrayIndexOutOfBoundsException.
        new Parser(new File(args[0]));
        }
   
    private void convertFile(File filename) throws Exception{
        boolean deklarationsfile = false;
        TextFileReader tfr = new TextFileReader();
        try {
            tfr.readFile(filename);
            }
        catch (Exception exc){
            throw exc;
            }
        // distributeLines removes each line as it goes, so this list is empty afterwards.
        List readedFile = tfr.getZeilenLeser();
                
            try {
                deklarationsfile = distributeLines(readedFile);
            } catch (Exception exc){
                throw exc;
            }
            // Must run after distributeLines, since it reads both filled lists by index.
            createASSM(deklarationsfile);
        
        
            // For a declarations file both arrays handed over are still all zero.
            new AllFileWriter(filename,assemblercode,debbugercode);
            
        
    }
    
    private boolean distributeLines(List readedLines) throws Exception{
        
        boolean deklarationsfile = false;
        // The first line alone decides the file kind; it must be non-empty, and unless it begins
        // with $ it must contain a colon, or substring throws.
        String tempstring = (String)readedLines.getFirst();
        if (tempstring.substring(0,1).equals(VARIABLE))
            deklarationsfile = true;
        else 
            deklarationsfile = checkOpcodeString(tempstring.substring(0,tempstring.indexOf(":")));
        
        int komentarAmEnde;
        
        // Captured up front because each pass removes the head of the list; reading size() in the
        // loop condition would stop halfway.
        int readedLinesSize = readedLines.size();
        int firstColon;
        
        
        for (int i = 0; i < readedLinesSize; i++)
            {
            tempstring = (String)readedLines.getFirst();
            String commando = "";
            komentarAmEnde = tempstring.indexOf(HASH);
            firstColon = tempstring.indexOf(COLON);
            
            String integerCode = "";
            // Lines of a declarations file are only consumed; nothing is recorded.
            if (!deklarationsfile) {
                //Integer Tag
                if (firstColon == -1)
                        ParseException.wrongExpression(tempstring);
                
                // The tag before the first colon must be a decimal integer, otherwise parseInt
                // throws NumberFormatException; "12: LDA # load" gives tag 12.
                if (Integer.parseInt(tempstring.substring(0,firstColon)) > 255)
                        ParseException.wrongAddress(tempstring);
                else
                    VariablenPointerList.addLast(Integer.parseInt(tempstring.substring(0,firstColon)));
                
                // The code ends at # when present: "12: LDA # load" yields "LDA", "13: 20" yields
                // "20".
                if (komentarAmEnde == -1)
                        integerCode = tempstring.substring(firstColon+1).trim();
                else
                        integerCode = tempstring.substring(firstColon+1,komentarAmEnde).trim();
                
                if (integerCode.equals(""))
                        ParseException.wrongExpression(tempstring);
                OpcodeList.addLast(integerCode); 
                
                // Checked after every appended line, so the 257th code line triggers
                // tooMuchProgramRows.
                if (programTooBig())
                    ParseException.tooMuchProgramRows();
                
            }
            // Removing the head makes getFirst return the next line on the following pass.
            readedLines.removeFirst();
            }
        
        return deklarationsfile;
        }
    /**
     * Exact, case-sensitive match against the 18 mnemonics; called only on the first line to
     * recognize a declarations file.
     */
    private boolean checkOpcodeString(String stringToCheck){
        
        if (stringToCheck.equals("ADD")) return true;
        if (stringToCheck.equals("SUB")) return true;
        if (stringToCheck.equals("AND")) return true;
        if (stringToCheck.equals("OR")) return true;
        if (stringToCheck.equals("XOR")) return true;
        if (stringToCheck.equals("INV")) return true;
        if (stringToCheck.equals("DEC")) return true;
        if (stringToCheck.equals("INC")) return true;
        if (stringToCheck.equals("JNZ")) return true;
        if (stringToCheck.equals("JZ")) return true;
        if (stringToCheck.equals("JNG")) return true;
        if (stringToCheck.equals("JCY")) return true;
        if (stringToCheck.equals("JMP")) return true;
        if (stringToCheck.equals("LDA")) return true;
        if (stringToCheck.equals("STA")) return true;
        if (stringToCheck.equals("OUT")) return true;
        if (stringToCheck.equals("HLT")) return true;
        if (stringToCheck.equals("NOP")) return true;
        return false;
    }
    
    /**
     * Maps the same mnemonics to Opcode constants; an empty string also maps to NOP, and -1 tells
     * createASSM the text must be read as a number.
     */
    private int getOpcodeCode(String stringToCheck)
    {
        if (stringToCheck.equals("ADD")) return Opcode.ADD;
        if (stringToCheck.equals("SUB")) return Opcode.SUB;
        if (stringToCheck.equals("AND")) return Opcode.AND;
        if (stringToCheck.equals("OR")) return Opcode.OR;
        if (stringToCheck.equals("XOR")) return Opcode.XOR;
        if (stringToCheck.equals("INV")) return Opcode.INV;
        if (stringToCheck.equals("DEC")) return Opcode.DEC;
        if (stringToCheck.equals("INC")) return Opcode.INC;
        if (stringToCheck.equals("JNZ")) return Opcode.JNZ;
        if (stringToCheck.equals("JZ")) return Opcode.JZ;
        if (stringToCheck.equals("JNG")) return Opcode.JNG;
        if (stringToCheck.equals("JCY")) return Opcode.JCY;
        if (stringToCheck.equals("JMP")) return Opcode.JMP;
        if (stringToCheck.equals("LDA")) return Opcode.LDA;
        if (stringToCheck.equals("STA")) return Opcode.STA;
        if (stringToCheck.equals("OUT")) return Opcode.OUT;
        if (stringToCheck.equals("HLT")) return Opcode.HLT;
        if (stringToCheck.equals("NOP") || stringToCheck.equals("")) return Opcode.NOP;
        return -1;
    }
    
    /**
     * True once code lines plus declared variables exceed the 256 memory cells.
     */
    private boolean programTooBig()
    {
        if (OpcodeList.size() + VariablenList.size() > 256)
            return true;
        return false;
    }
    
    /**
     * Walks the addresses 0..255 in ascending order; addressAfterOpcode carries state from one
     * address to the next, so after an opcode that takes an operand the next address must hold a
     * number 0..255 and is tagged ADDRESS.
     */
    private void createASSM(boolean declarationsfile) throws Exception
    {
        boolean addressAfterOpcode = false; 
        
        if (!declarationsfile){
            
            
            for (int i = 0; i < 256; i++)
            {
                
                
                // Position of the line that names address i, or -1 if none does; that position
                // also indexes OpcodeList.
                int cellToWritePositionInList = VariablenPointerList.indexOf(i);
                
                if (cellToWritePositionInList == -1)
                {
                    // An unused cell also cancels any pending operand expectation.
                    assemblercode[i] = 0;
                    debbugercode[i] = 0;
                    addressAfterOpcode = false;
                }
                else
                {
                    if (getOpcodeCode((String)OpcodeList.get(cellToWritePositionInList)) != -1)
                    {
                        assemblercode[i] = getOpcodeCode((String)OpcodeList.get(cellToWritePositionInList));
                        debbugercode[i] = OPCODE;
                        // These six opcodes stand alone; every other mnemonic expects an address
                        // in the following cell.
                        if (assemblercode[i] == Opcode.DEC || assemblercode[i] == Opcode.HLT || assemblercode[i] == Opcode.INC || assemblercode[i] == Opcode.INV || assemblercode[i] == Opcode.OUT || assemblercode[i] == Opcode.NOP)
                            addressAfterOpcode = false;
                        else
                            addressAfterOpcode = true;
                    }
                    else
                        if (addressAfterOpcode && Integer.parseInt((String)OpcodeList.get(cellToWritePositionInList)) >= 0 && Integer.parseInt((String)OpcodeList.get(cellToWritePositionInList)) < 256)
                        {
                            // Example: "0: LDA" then "1: 20" store Opcode.LDA tagged OPCODE in
                            // cell 0 and 20 tagged ADDRESS in cell 1.
                            assemblercode[i] = Integer.parseInt((String)OpcodeList.get(cellToWritePositionInList));
                            debbugercode[i] = ADDRESS;
                            addressAfterOpcode = false;
                        }
                        else
                        {
                            // An operand outside 0..255 is reported as a wrong address.
                            if (addressAfterOpcode && (Integer.parseInt((String)OpcodeList.get(cellToWritePositionInList)) < 0 || Integer.parseInt((String)OpcodeList.get(cellToWritePositionInList)) > 255))
                                ParseException.wrongAddress((String)OpcodeList.get(cellToWritePositionInList));
                            // Without a pending opcode a number is data and must fit -128..127;
                            // "20: -5" stores -5 tagged VALUE. Text that is neither mnemonic nor
                            // number makes parseInt throw NumberFormatException.
                            if (!addressAfterOpcode && Integer.parseInt((String)OpcodeList.get(cellToWritePositionInList)) < 128 && Integer.parseInt((String)OpcodeList.get(cellToWritePositionInList)) > -129)
                            {
                                assemblercode[i] = Integer.parseInt((String)OpcodeList.get(cellToWritePositionInList));
                                debbugercode[i] = VALUE;
                                addressAfterOpcode = false;
                            }
                            else
                                ParseException.wrongVarValue(Integer.parseInt((String)OpcodeList.get(cellToWritePositionInList)));
                        }
                }
            }
        }
    }
}
