/*
 * Checked exception for problems when opening a file, plus static checks that each test one
 * condition on a File. Each check throws with a message naming the file when its condition fails.
 * isDCPFile throws without testing anything. isDirectory throws when the path is a directory.
 */
import java.io.File;

public class FileExceptionRead extends Exception {

    public FileExceptionRead(String args) {
        super(args);
    }

    /**
     * Falls back to the generic message "Warning!!!".
     */
    public FileExceptionRead() {
        super("Warning!!!");
    }

    public static void exists(File name) throws FileExceptionRead {
        if (!name.exists()) {
            throw new FileExceptionRead("File: " + name.getName() + " doesn't exists !!!");
        }

    }

    public static void readable(File name) throws FileExceptionRead {
        if (!name.canRead()) {
            throw new FileExceptionRead("File: " + name.getName() + " can not be read !!!");
        }
    }

    public static void isFile(File name) throws FileExceptionRead {
        if (!name.isFile()) {
            throw new FileExceptionRead("File: " + name.getName() + "  is not file !!!");
        }

    }

    public static void isDCPFile(File name) throws FileExceptionRead {
        throw new FileExceptionRead("File: " + name.getName() + "  is not DemoComPlus file !!!");
    }

    public static void isDirectory(File name) throws FileExceptionRead {
        if (name.isDirectory()) {
            throw new FileExceptionRead("" + name.getName() + "  is Directory !!!");
        }

    }
}
