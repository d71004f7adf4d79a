import java.io.File;

public class FileExceptionWrite extends Exception {

    public FileExceptionWrite(String args) {
        super(args);
    }

    public FileExceptionWrite() {
        super("Warning!!!");

    }

   
    /**
     * Never throws; the check is empty.
     */
    public static void exists(File name) throws FileExceptionRead {

    }

    /**
     * Signals a write failure with FileExceptionRead, not FileExceptionWrite.
     */
    public static void isDirectory(File name) throws FileExceptionRead {
        if (name.isDirectory()) {
            throw new FileExceptionRead("" + name.getName() + "  is Directory exists. File can not be saved !!!");
        }

    }

}
