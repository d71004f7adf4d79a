import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

/**
 * Reads a text file line by line; getZeilenLeser returns the lines as Strings, in order.
 */
public class TextFileReader {

    /**
     * Lines accumulate across calls: reading a second file appends to the same list.
     */
    private List zeilenLeser = new List();

    public void readFile(File file) throws Exception {
        // These checks run before the reader opens the file.
        FileExceptionRead.exists(file);
        FileExceptionRead.isDirectory(file);
        FileExceptionRead.isFile(file);
        FileExceptionRead.readable(file);
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            String zeile;
            // readLine strips the line terminators, so the stored lines hold none.
            while ((zeile = reader.readLine()) != null) {
                zeilenLeser.addLast(zeile);
            }
        }
    }

    public List getZeilenLeser() {
        return zeilenLeser;
    }
}
