/*
 * A Swing text editor window that shows a scrolling monospaced text area and a File menu whose
 * actions load a chosen file into the area, write the area to a chosen file and close the window.
 * The constructor must call createActions before createMenuBar, because the menu is built from the
 * action fields. The content panel assigns mEditArea, which both file actions then read or fill.
 * Menu labels and messages come from the "Languages" resource bundle.
 */
import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class editor extends JFrame {
  private JTextArea mEditArea;
  /**
   * One chooser serves both Open and Save, so they share its current directory, which starts at
   * the working directory.
   */
  private JFileChooser mFileChooser = new JFileChooser(".");
  private Action mOpenAction;
  private Action mSaveAction;
  private Action mExitAction;
  /**
   * Shown when the chosen save target already exists.
   */
  private Object warning = ResourceBundle.getBundle("Languages").getString("EDITOR_FILEEXISTS");  
  private Object[] choise = {"Yes", "No"};
  private Object YES = "Yes";
  private Object NOT_SAVED = ResourceBundle.getBundle("Languages").getString("EDITOR_NOTSAVED");  
  private Object SAVED = ResourceBundle.getBundle("Languages").getString("EDITOR_SAVED");    
  public static void main(String[] args) {
    new editor().setVisible(true);
  }
  public editor() {
    Image dcpIcon = new ImageIcon("dcp32x32.gif").getImage();
    // Must run before createMenuBar, or the menu would be given null actions.
    createActions();
    setContentPane(new contentPanel());
    setJMenuBar(createMenuBar());
    setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    setTitle("DemoComPlus Editor");
    setIconImage(dcpIcon);
    // Sizes the frame to the preferred size of its contents, which is set mainly by the 15-row,
    // 80-column text area.
    pack();
  }
  private class contentPanel extends JPanel {
    contentPanel() {
      // Assigns the outer frame's field, which the Open and Save actions use.
      mEditArea = new JTextArea(15, 80);
      mEditArea.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
      mEditArea.setFont(new Font("monospaced", Font.PLAIN, 14));
      JScrollPane scrollingText = new JScrollPane(mEditArea);
      setLayout(new BorderLayout());
      add(scrollingText, BorderLayout.CENTER);
    }
  }
  private JMenuBar createMenuBar() {
    JMenuBar menuBar = new JMenuBar();
    JMenu fileMenu = menuBar.add(new JMenu(ResourceBundle.getBundle("Languages").getString("EDITOR_FILE")));
    fileMenu.add(mOpenAction);
    fileMenu.add(mSaveAction);
    fileMenu.addSeparator();
    fileMenu.add(mExitAction);
    return menuBar;
  }
  private void createActions() {
    mOpenAction = new AbstractAction(ResourceBundle.getBundle("Languages").getString("EDITOR_OPEN")) {
      public void actionPerformed(ActionEvent e) {
          int retval = mFileChooser.showOpenDialog(editor.this);
          if (retval == JFileChooser.APPROVE_OPTION) {
            File f = mFileChooser.getSelectedFile();
            // A read failure is printed and shown; the text area keeps what it had.
            try (FileReader reader = new FileReader(f)) {
              // Replaces the whole text area content with the file's text.
              mEditArea.read(reader, "");
            } catch (IOException ioex) {
              System.out.println(ioex);
              JOptionPane.showMessageDialog(null, ioex);
            }
          }
      }
    };
    mSaveAction = new AbstractAction(ResourceBundle.getBundle("Languages").getString("EDITOR_SAVE")) {
      public void actionPerformed(ActionEvent e) {
        int retval = mFileChooser.showSaveDialog(editor.this);        
        if (retval == JFileChooser.APPROVE_OPTION) {
          File f = mFileChooser.getSelectedFile();
          try {
            // Starts at 0, which equals JOptionPane.YES_OPTION, so a new file is written without a
            // prompt. For an existing file it holds the user's answer, and No or closing the
            // dialog leads to the not-saved message.
            int writeFile = 0;            
            if (f.exists())   // Does the file exists
               writeFile =  JOptionPane.showConfirmDialog(null, warning, "Warning", JOptionPane.YES_NO_OPTION);                  
            if (writeFile == JOptionPane.YES_OPTION) {
              // The writer is closed before the saved message, and any write error goes to the
              // outer catch.
              try (FileWriter writer = new FileWriter(f)) {
                mEditArea.write(writer);
              }
              JOptionPane.showMessageDialog(null, SAVED);
            }
            else JOptionPane.showMessageDialog(null, NOT_SAVED);
          } catch (IOException ioex) {
            System.out.println(ioex);
            JOptionPane.showMessageDialog(null, NOT_SAVED + "\n" + ioex);
          }
        }
      }
    };
    mExitAction = new AbstractAction(ResourceBundle.getBundle("Languages").getString("EDITOR_EXIT")) {
      public void actionPerformed(ActionEvent e) {
        // Does the same as closing the window under DISPOSE_ON_CLOSE.
        dispose();
      }
    };
  }
}
