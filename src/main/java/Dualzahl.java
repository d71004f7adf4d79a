/**
 * Static helpers converting between int, bit arrays and binary strings with 8-bit two's
 * complement.
 */
public final class Dualzahl {

    /**Methode stellt einen Int in String als Dualzahl dar
     * @param x darzustellende Zahl
     * @param lenght Anzahl der Stellen der Dualzahl
     * @param bin true: Darstellung als Dualzahl, sonst als int
     * */
    public static final String toBinString(int x, int lenght, boolean bin) {

        if (bin) {
            int[] current;
            if (x >= 0) {
                current = toIntArray(x, lenght);
            } else {
                // Negative x is written as its two's complement: -3 gives intINV(3)+1 = 252+1 =
                // 253, which is 11111101 at length 8.
                current = toIntArray(intINV(-x) + 1, lenght);
            }
            StringBuffer sb = new StringBuffer("");
            // Most significant bit first, so lenght must not exceed the array from toIntArray.
            for (int j = lenght - 1; j > -1; j--) {
                sb.append(current[j]);
            }
            return sb.toString();

        } else {
            return Integer.toString(x);
        }
    }

    /** Methode verwandelt ein Zahl von type int zu  int[]
     * @param x umzuwandelnde Zahl
     * @param lenght Laenge des Arrays
     * @return Array mit x = current[0] * 2^0 + current[1] * 2^1 +...+ current[7] * 2^7 */
    public static final int[] toIntArray(int x, int lenght) {
        // Java already zeroes new arrays; index 0 is the least significant bit.
        int[] current = new int[lenght];

        for (int j = 0; j < lenght - 1; j++) {
            current[j] = 0;
        }

        // At most 8 bits are filled, so lenght must be at least 8 while x has bits at 8 or above,
        // and higher bits are dropped.
        for (int j = 0; (x > 0) && (j < 8); j++) {
            current[j] = x % 2;
            x = x / 2;
        }
        return current;
    }

    /**Methode verwandelt ein zahl von type int[] zu  int
     * @param zahl
     * @return zahl[0] * 2^0 + zahl[1] * 2^1 +...+ zahl[7] * 2^7 */
    public static final int toInt(int[] zahl) {
        int toreturn = 0;
        for (int i = 0; i < zahl.length; i++) {
            int sti = 1;
            // Weights exist only for indices 0..7; any later index keeps weight 1.
            switch (i) {
                case 0:
                    sti = 1;
                    break;
                case 1:
                    sti = 2;
                    break;
                case 2:
                    sti = 4;
                    break;
                case 3:
                    sti = 8;
                    break;
                case 4:
                    sti = 16;
                    break;
                case 5:
                    sti = 32;
                    break;
                case 6:
                    sti = 64;
                    break;
                case 7:
                    sti = 128;
                    break;
            }
            toreturn += zahl[i] * sti;
        }
        return toreturn;
    }

    /**Methode bildet das 8-Bit-Einerkomplement von zahl*/
 public static int intINV (int zahl){ 
  
        int[] current = new int[8];
        for (int j = 0; j < 8; j++) {
            current[j] = 0;
        }

        // Only the low 8 bits are kept; negative input leaves all bits 0, giving 255.
        for (int j = 0; (zahl > 0) && (j < 8); j++) {
            current[j] = zahl % 2;
            zahl = zahl / 2;
        }
        //Einserkomplement
        for (int k = 0; k < 8; k++) {
            if (current[k] == 0) {
                current[k] = 1;
            } else {
                current[k] = 0;
            }

           
        }
        return (toInt(current));
    
 }




  //-------------------------------//-------------------------------//-------------------------------
    /**
     * Methode wandelt eine binäre Zahl, die in einem String steht in einen int um
     * @param arg eine als String kodierte binäre Zahl
     * ACHTUNG!!! die gegebene Zahl muss tatsächlich Binär sein, bsp. "001"
     **/
    public static int binStringToInteger(String arg) {
        boolean negativ = false;
        // Only an exactly 8-character string with a leading 1 counts as negative; shorter strings
        // are always read as unsigned.
        if (arg.length() == 8 && arg.substring(0, 1).equals("1")) { //prüfe ob Zahl negativ
            negativ = true;
            arg = arg.substring(1); //negatives Vorzeichen abschneiden
        }
        StringBuffer strbf = new StringBuffer(arg);
        strbf = strbf.reverse(); //Zahl umdrehen, damit mit der niedrigsten Stelle begonnen wird
        String binReversed = strbf.toString();
        int length = binReversed.length();
        int result = 0;
        for (int i = 0; i < length; i++)//Summe über die Stellen, von der niedrigsten aufsteigend
        {														//bsp. 010
            result += Integer.parseInt(binReversed.substring(0, 1)) * (int) Math.pow(2.0, i);
            binReversed = binReversed.substring(1); //es enstehen Dann Fälle 0*2^0 +1*2^1 +0*2^2
        }
        if (negativ) {
            // Example: "11111111" gives 127-128 = -1; "10000000" gives -128.
            result -= 128; // 2er-komplement
        }

        return result;
    }

  //-------------------------------//-------------------------------//-------------------------------
}
