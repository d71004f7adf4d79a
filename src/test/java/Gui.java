import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Drives the windows as a user does: clicks on buttons and menu items, and answers to the modal
 * dialogs they open, from the test thread while the event thread waits in the dialog.
 */
class Gui {

    @SuppressWarnings("unchecked")
    static <T> T field(Object owner, String name) throws Exception {
        // getDeclaredField finds only fields declared in owner's own class, not inherited ones.
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(owner);
    }

    /** Builds a DemoCom as main does: the window on screen and run() on a thread of its own. */
    static DemoCom start() throws Exception {
        // A one-element array lets the lambda hand back the window built on the event thread.
        DemoCom[] dc = new DemoCom[1];
        SwingUtilities.invokeAndWait(() -> {
            dc[0] = new DemoCom();
            dc[0].setVisible(true);
        });
        Thread clock = new Thread(dc[0]::run);
        // Daemon, so the clock loop does not keep the JVM alive after the tests.
        clock.setDaemon(true);
        clock.start();
        return dc[0];
    }

    /** Clicks without waiting, for a click that opens a modal dialog. */
    static void click(AbstractButton button) {
        // invokeAndWait would block until the modal dialog closed, which only the test thread can
        // bring about.
        SwingUtilities.invokeLater(button::doClick);
    }

    /** Clicks and waits until the event thread has handled the click. */
    static void clickAndWait(AbstractButton button) throws Exception {
        SwingUtilities.invokeAndWait(button::doClick);
    }

    static void waitFor(BooleanSupplier condition) throws Exception {
        // Polls every 10 ms and gives up after 30 seconds.
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(10);
        }
    }

    static JDialog dialog() throws Exception {
        JDialog[] shown = new JDialog[1];
        waitFor(() -> {
            for (Window w : Window.getWindows()) {
                // With several dialogs showing, the first in window order is taken.
                if (w instanceof JDialog && w.isShowing()) {
                    shown[0] = (JDialog) w;
                    return true;
                }
            }
            return false;
        });
        return shown[0];
    }

    /**
     * Types text (unless null) into the showing option dialog and presses its first button, OK or
     * Yes; returns the dialog's message.
     */
    static String answer(String text) throws Exception {
        JOptionPane pane = find(dialog(), JOptionPane.class);
        // The text is set and the button pressed on the event thread; the click closes the dialog.
        SwingUtilities.invokeAndWait(() -> {
            if (text != null) {
                find(pane, JTextField.class).setText(text);
            }
            find(pane, JButton.class).doClick();
        });
        // String.valueOf turns a non-String message into text.
        return String.valueOf(pane.getMessage());
    }

    /** Picks the file in the showing file chooser and approves it, as its Open or Save button does. */
    static JFileChooser choose(File file) throws Exception {
        JFileChooser chooser = find(dialog(), JFileChooser.class);
        SwingUtilities.invokeAndWait(() -> {
            chooser.setSelectedFile(file);
            // approveSelection closes the chooser as its approve button would.
            chooser.approveSelection();
        });
        return chooser;
    }

    /**
     * Depth-first in component order; the first match wins, and null means none.
     */
    static <T> T find(Container c, Class<T> type) {
        for (Component k : c.getComponents()) {
            if (type.isInstance(k)) {
                return type.cast(k);
            }
            if (k instanceof Container) {
                T t = find((Container) k, type);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }
}
