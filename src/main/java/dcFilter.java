import java.io.File;

/**
 * File chooser filter that shows folders and the .dca files that AllFileWriter writes.
 */
public class dcFilter extends javax.swing.filechooser.FileFilter {

    public boolean accept(File f) {
        // Folders stay visible so the user can move through them; the suffix match is
        // case-sensitive.
        return f.isDirectory() || f.getName().endsWith(".dca");
    }

    public String getDescription() {
        return "DemoComPlus (*.dca)";
    }
}
