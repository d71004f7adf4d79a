/**
 * Ausnahme für Fehler beim Parsen eines Programms, z.B. nicht deklarierte
 * Variablen oder falsch geschriebene Zeilen.
 * */
public class ParseException extends Exception {
	
	
    /**Konstruktor mit Fehlermeldung*/
	public ParseException(String args) {
        super(args);
		
    }
    
	/**
	 * Default message used when no detail is given.
	 */
	public ParseException() {
        super("Warning!!!");
       }
 
   
	/**Methode die einen Fehler anzeigt wenn keine Variable deklariert wurde, jedoch zum Nutzen gekommen ist. 
	 * @param variable
	 * Als ein parm braucht diese Methode der Namen einer nicht deklarierten
	 * Variable.
	 * @throws ParseException */
	
	public static void varNotDeclared(String variable) throws ParseException {
      throw new ParseException("Variable: "+variable + " not declared !!!");
    }
	
	/**
	 * Thrown when the program has more rows than fit in memory.
	 */
	public static void tooMuchProgramRows() throws ParseException {
	      throw new ParseException("Ihr Program ist zu Gross");
	    }
	public static void variableDeclared(String name) throws ParseException {
      throw new ParseException("Variable "+name + "  is schon deklariert !!!");
    }
	public static void wrongExpression(String exp) throws ParseException {
	      throw new ParseException("Falsch geschriebene Zeile: "+exp);
	    }
	public static void wrongAddress(String exp) throws ParseException {
	      throw new ParseException("Falsche adresse zugewiesen: "+exp);
	    }
	/**
	 * Accepted range is the 8-bit two's complement range -128..127, matching binStringToInteger.
	 */
	public static void wrongVarValue(int  exp) throws ParseException {
	      throw new ParseException("Zu grosse oder zu kleine Zahl (range:-128 ... 127): "+exp);
	    }
	
	
   
}
