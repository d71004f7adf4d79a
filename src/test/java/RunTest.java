/*
 * Runs the built-in presets on the clock thread that Gui.start launches, and tests the results,
 * Stop and single stepping on one shared DemoCom. A document listener on the output register's
 * field records each new value it shows, so runToHalt can return the sequence a program put out.
 * Buttons are taken by field name and clicked on the event thread; the test thread then polls the
 * control's counter or the registers until the wanted state is reached.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.JSpinner;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Run, Stop and Single step of the clock loop, through one DemoCom as main builds it. */
class RunTest {

    static DemoCom dc;
    /** Each new value of the output register, in order. */
    static final java.util.List<Integer> outputs = new ArrayList<>();

    @BeforeAll
    static void open() throws Exception {
        dc = Gui.start();
        dc.getOr().inhaltFeld.getDocument().addDocumentListener(new DocumentListener() {
            public void insertUpdate(DocumentEvent e) {
                int value = Dualzahl.binStringToInteger(dc.getOr().inhaltFeld.getText());
                // Locked because runToHalt clears and copies the list on the test thread while
                // updates are coming in.
                synchronized (outputs) {
                    // A value equal to the last one recorded, or 0 when nothing is recorded yet,
                    // is dropped, so rewrites with an unchanged output add nothing and an output
                    // of 0 at the start is not recorded.
                    if (value != (outputs.isEmpty() ? 0 : outputs.get(outputs.size() - 1))) {
                        outputs.add(value);
                    }
                }
            }

            public void removeUpdate(DocumentEvent e) {
            }

            public void changedUpdate(DocumentEvent e) {
            }
        });
    }

    static void clock(int ms) throws Exception {
        JSpinner spinner = Gui.field(dc, "jSpinner1");
        SwingUtilities.invokeAndWait(() -> spinner.setValue(ms));
    }

    static void click(String name) throws Exception {
        Gui.clickAndWait(Gui.field(dc, name));
    }

    static int ram(int i) {
        return dc.getRam().getRegarray()[i].getInhalt();
    }

    /** Loads a preset, runs it to HLT at a 1 ms clock, stops, and returns what it put out. */
    static java.util.List<Integer> runToHalt(int preset) throws Exception {
        clock(1);
        click("preset" + preset);
        synchronized (outputs) {
            outputs.clear();
        }
        click("jButton1");
        // A control counter of 10 is taken as the halted state; after Stop, the short sleep lets
        // the last output update arrive before the copy.
        Gui.waitFor(() -> dc.getControl1().getCounter() == 10);
        click("jButton2");
        Thread.sleep(100);
        synchronized (outputs) {
            return new ArrayList<>(outputs);
        }
    }

    @Test
    void runTakesEachPresetToHalt() throws Exception {
        // Preset 1 counts down from 9 to 0 and preset 2 counts up to 10, which it also leaves in
        // cell 2; preset 4 ends at -1 in cell 22.
        assertEquals(Arrays.asList(9, 8, 7, 6, 5, 4, 3, 2, 1, 0), runToHalt(1));
        assertEquals(Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8, 9, 10), runToHalt(2));
        assertEquals(10, ram(2));
        runToHalt(3);
        assertEquals(127, dc.getAcc().getInhalt());
        assertEquals("110", dc.getFr().toString());
        assertEquals(Arrays.asList(4, 3, 2, 1, 0, -1), runToHalt(4));
        assertEquals(-1, ram(22));
        runToHalt(5);
        int[] results = {32, 23, 5, 31, 26, 24, 23, -24};
        for (int i = 0; i < 8; i++) {
            assertEquals(results[i], ram(50 + i), "RAM " + (50 + i));
        }
    }

    @Test
    void stopHoldsTheMachineAndFreesTheRegisters() throws Exception {
        // A 20 ms clock keeps the program running long enough to check it mid-run: fields are
        // read-only, loading another preset is refused, and the listing still shows preset 1.
        clock(20);
        click("preset1");
        click("jButton1");
        Gui.waitFor(() -> dc.getPc().getInhalt() > 3);
        assertFalse(dc.getAcc().inhaltFeld.isEditable());
        Gui.click(Gui.field(dc, "preset2"));
        assertEquals("The program is still running. Stop it first.", Gui.answer(null));
        assertEquals("001:[-> 3]", ((javax.swing.JList<?>) Gui.field(dc, "jList1")).getModel().getElementAt(1));
        click("jButton2");
        // Two readings 300 ms apart must agree, which shows the clock loop is held, and the
        // counter must not be 10, which shows it stopped before the halt.
        Thread.sleep(300);
        int pc = dc.getPc().getInhalt();
        int acc = dc.getAcc().getInhalt();
        int step = dc.getControl1().getCounter();
        Thread.sleep(300);
        assertNotEquals(10, step);
        assertEquals(pc, dc.getPc().getInhalt());
        assertEquals(acc, dc.getAcc().getInhalt());
        assertEquals(step, dc.getControl1().getCounter());
        assertTrue(dc.getAcc().inhaltFeld.isEditable());
        assertTrue(dc.getPc().inhaltFeld.isEditable());
    }

    /** One click on Single step: one half clock. */
    static void step() throws Exception {
        click("jToggleButton1");
        // The single-step flag clears once the half clock has run.
        Gui.waitFor(() -> !dc.isStepenabled());
    }

    @Test
    void singleStepAdvancesHalfAClockAClick() throws Exception {
        clock(1);
        click("preset1");
        step();
        // Traced per half clock from the preset's start: counter 2 after one step, PC 1 after
        // three, IR 0 at four, JMP at five, MAR 1 at seven and PC 3 at nine, which is the jump
        // target shown in listing row 1.
        assertEquals(2, dc.getControl1().getCounter());
        step();
        step();
        assertEquals(1, dc.getPc().getInhalt());
        step();
        assertEquals(0, dc.getIr().getInhalt());
        step();
        assertEquals(Opcode.JMP, dc.getIr().getInhalt());
        step();
        step();
        assertEquals(1, dc.getMar().getInhalt());
        step();
        step();
        assertEquals(3, dc.getPc().getInhalt());
        step();
    }
}
