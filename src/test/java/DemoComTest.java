/*
 * Tests the simulator window and its editor end to end on one DemoCom that Gui.start builds once,
 * so RAM, registers, listing and display mode carry over from test to test. Several tests
 * therefore press reset or a preset before reading state. Helpers read private fields by name
 * through Gui.field, click buttons off the test thread and answer the modal dialogs those clicks
 * open. Assembling is checked through the .dca file it writes: a fixed header string, then an int
 * array whose first 256 cells hold codes and whose next 256 hold a kind for each cell.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.JFileChooser;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreeNode;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The jobs of the simulator window and the editor, through one DemoCom as main builds it. */
class DemoComTest {

    /**
     * One window for the whole class, created in open; whatever one test leaves behind is seen by
     * the next.
     */
    static DemoCom dc;
    @TempDir
    static Path dir;

    @BeforeAll
    static void open() throws Exception {
        dc = Gui.start();
    }

    static void click(String name) throws Exception {
        Gui.click(Gui.field(dc, name));
    }

    static int ram(int i) {
        return dc.getRam().getRegarray()[i].getInhalt();
    }

    static Object row(int i) throws Exception {
        JList<?> listing = Gui.field(dc, "jList1");
        return listing.getModel().getElementAt(i);
    }

    static File source(String name, String text) throws Exception {
        return Files.writeString(dir.resolve(name), text).toFile();
    }

    /**
     * The header must match exactly; the single object after it is the int array of codes and cell
     * kinds.
     */
    static int[] readDca(File f) throws Exception {
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(f))) {
            assertEquals("Assembler Code for DemoComPlus", in.readUTF());
            return (int[]) in.readObject();
        }
    }

    /** File > Assembling on the chosen source; returns the message it ends with. */
    static String assemble(File src) throws Exception {
        // The click must not wait, because the chooser it opens is modal; choose and answer then
        // run on the test thread while the event thread sits in the dialogs.
        click("assemblieren");
        Gui.choose(src);
        return Gui.answer(null);
    }

    /**
     * Addresses 0 to 3 hold the program and address 200 a datum; the text after # must be skipped,
     * because only four codes are expected for cells 0 to 3.
     */
    static final String PROGRAM = "0: LDA\n1: 200\n2: OUT # show it\n3: HLT\n200: 7\n";

    @Test
    void assemblingWritesCodesAndCellKindsBesideTheSource() throws Exception {
        assertEquals("Datei vollstaendig assembliert.", assemble(source("prog.asm", PROGRAM)));
        int[] dca = readDca(dir.resolve("prog.dca").toFile());
        // From the expected values, LDA assembles to 1, OUT to 4 and HLT to 5, and the operand 200
        // is stored as is; the second half holds 1 for an instruction, 2 for its operand, 3 for
        // data and 0 for an unused cell, as cell 4 shows.
        int[] codes = {1, 200, 4, 5};
        int[] kinds = {1, 2, 1, 1};
        for (int i = 0; i < 4; i++) {
            assertEquals(codes[i], dca[i]);
            assertEquals(kinds[i], dca[256 + i]);
        }
        assertEquals(7, dca[200]);
        assertEquals(3, dca[256 + 200]);
        assertEquals(0, dca[256 + 4]);

        // The second line lacks an address prefix, so assembling ends with an error naming the
        // line, writes no bad.dca and leaves the window open.
        String error = assemble(source("bad.asm", "0: LDA\nLDA 5\n"));
        assertTrue(error.contains("Falsch geschriebene Zeile: LDA 5"), error);
        assertFalse(dir.resolve("bad.dca").toFile().exists());
        assertTrue(dc.isShowing());
    }

    @Test
    void parserRefusesAddressesAndValuesOutOfRange() throws Exception {
        // Each text breaks one limit: address 300 is past the last cell 255, the operand 256 is
        // too, and 128 and -129 lie outside the signed byte range -128 to 127.
        String[] bad = {"300: LDA\n", "0: LDA\n1: 256\n", "0: 128\n", "0: -129\n"};
        for (String text : bad) {
            File src = source("range.asm", text);
            assertThrows(ParseException.class, () -> new Parser(src), text);
        }
        // All four texts were written as range.asm, so one check covers every case.
        assertFalse(dir.resolve("range.dca").toFile().exists());
    }

    @Test
    void parserMainAssemblesTheFileNamedByItsArgument() throws Exception {
        File src = source("main.asm", "0: INC\n1: HLT\n");
        // Parser.main ends on a modal message, so it runs on its own thread while the test answers
        // the dialog, then joins before reading the file.
        Thread parser = new Thread(() -> {
            try {
                Parser.main(new String[] {src.getPath()});
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        parser.start();
        Gui.answer(null);
        parser.join();
        int[] dca = readDca(dir.resolve("main.dca").toFile());
        // INC assembles to 15 and HLT to 5, and cell 257, the kind of address 1, marks HLT as an
        // instruction.
        assertEquals(15, dca[0]);
        assertEquals(5, dca[1]);
        assertEquals(1, dca[257]);
    }

    @Test
    void loadFileFillsRamAndListing() throws Exception {
        File src = source("load.asm", PROGRAM);
        assemble(src);
        File dca = dir.resolve("load.dca").toFile();
        click("loadfile");
        // The chooser is kept so its filter can be checked: the .dca file is accepted and the .asm
        // source refused.
        JFileChooser chooser = Gui.choose(dca);
        assertEquals("Program loaded.", Gui.answer(null));
        assertTrue(chooser.accept(dca));
        assertFalse(chooser.accept(src));
        assertEquals(1, ram(0));
        assertEquals(200, ram(1));
        assertEquals(7, ram(200));
        // A row is the address in three digits and a colon, then a mnemonic, an operand as [-> n ]
        // or a datum as [ n ]; unused cell 4 gives a null row.
        assertEquals("000:LDA", row(0));
        assertEquals("001:[-> 200 ]", row(1));
        assertEquals("002:OUT", row(2));
        assertEquals("003:HLT", row(3));
        assertNull(row(4));
        assertEquals("200:[ 7 ]", row(200));
    }

    @Test
    void presetsFillRamAsTheirListingsShow() throws Exception {
        // Listing length of each preset; after each program, the cell just past its listing must
        // still be 0.
        int[] lengths = {10, 15, 19, 22, 50};
        for (int p = 1; p <= 5; p++) {
            Gui.clickAndWait(Gui.field(dc, "preset" + p));
            JList<?> listing = Gui.field(dc, "jList1");
            assertEquals(lengths[p - 1], listing.getModel().getSize());
            for (int i = 0; i < lengths[p - 1]; i++) {
                String cell = ((String) row(i)).substring(4);
                // substring(4) drops the "nnn:" prefix; for "[-> 3]" the regex removes "[->" and
                // every other character but minus and digits, leaving 3, while a bare mnemonic
                // such as JMP is read as the static int field of that name in Opcode.
                int code = cell.startsWith("[") ? Integer.parseInt(cell.replaceAll("\\[->|[^-0-9]", ""))
                        : Opcode.class.getField(cell).getInt(null);
                assertEquals(code, ram(i), "preset " + p + " " + cell);
            }
            assertEquals(0, ram(lengths[p - 1]));
        }
    }

    @Test
    void ramEditWritesACellAndRefusesWrongCharacters() throws Exception {
        // Reset first so cells 7 and 8 start at 0; the dialogs ask for an address, then a value in
        // binary, so 101 writes 5, while 12 or an address 8a is refused and cell 8 stays 0.
        Gui.clickAndWait(Gui.field(dc, "reset"));
        click("ramEdit");
        Gui.answer("7");
        Gui.answer("101");
        // The write is polled rather than read at once, since it lands only after the dialogs have
        // closed.
        Gui.waitFor(() -> ram(7) == 5);

        click("ramEdit");
        Gui.answer("8");
        Gui.answer("12");
        assertEquals("Wrong characters typed.", Gui.answer(null));
        click("ramEdit");
        Gui.answer("8a");
        assertEquals("Wrong characters typed.", Gui.answer(null));
        assertEquals(0, ram(8));
    }

    @Test
    void binDecSwitchesTheViews() throws Exception {
        // -3 in eight-bit two's complement is 11111101; the first click shows it in decimal, the
        // second switches back to binary.
        dc.getAcc().loadInhalt(-3);
        Gui.clickAndWait(Gui.field(dc, "bin"));
        assertEquals("-3", dc.getAcc().inhaltFeld.getText());
        assertEquals("-3", dc.getAcc().toString());
        Gui.clickAndWait(Gui.field(dc, "bin"));
        assertEquals("11111101", dc.getAcc().inhaltFeld.getText());
    }

    @Test
    void typingIntoARegisterWhileStoppedSetsIt() throws Exception {
        Gui.clickAndWait(Gui.field(dc, "reset"));
        // While stopped the field is editable and Enter reads its text as binary, so 110 sets 6.
        JTextField field = dc.getRb().inhaltFeld;
        assertTrue(field.isEditable());
        field.setText("110");
        SwingUtilities.invokeAndWait(field::postActionEvent);
        assertEquals(6, dc.getRb().getInhalt());

        field.setText("12");
        // invokeLater here, because the error dialog is modal and invokeAndWait would block until
        // someone answered it; the bad text leaves 6 in place.
        SwingUtilities.invokeLater(field::postActionEvent);
        assertEquals("Falsche Zeichen eingegeben.", Gui.answer(null));
        assertEquals(6, dc.getRb().getInhalt());
    }

    @Test
    void resetClearsRegistersAndRam() throws Exception {
        // A preset and direct loads put nonzero values in RAM, the accumulator and PC, so the
        // reset has something to clear.
        Gui.clickAndWait(Gui.field(dc, "preset4"));
        dc.getAcc().loadInhalt(9);
        dc.getPc().loadInhalt(3);
        Gui.clickAndWait(Gui.field(dc, "reset"));
        assertEquals(0, dc.getAcc().getInhalt());
        assertEquals(0, dc.getPc().getInhalt());
        for (int i = 0; i < 256; i++) {
            assertEquals(0, ram(i));
        }
    }

    @Test
    void editorOpensAFileAndSavesItBack() throws Exception {
        Gui.clickAndWait(Gui.field(dc, "editor"));
        // The click returns no handle to the editor, so it is looked up among all windows; the
        // last showing one found wins.
        editor ed = null;
        for (Window w : Window.getWindows()) {
            if (w instanceof editor && w.isShowing()) {
                ed = (editor) w;
            }
        }
        File f = source("edit.asm", PROGRAM);
        JMenuItem open = ed.getJMenuBar().getMenu(0).getItem(0);
        JMenuItem save = ed.getJMenuBar().getMenu(0).getItem(1);
        Gui.click(open);
        Gui.choose(f);
        JTextArea area = Gui.field(ed, "mEditArea");
        Gui.waitFor(() -> area.getText().equals(PROGRAM));

        area.append("4: NOP\n");
        Gui.click(save);
        // Saving over the existing file shows one dialog first, answered with its first button,
        // before the "File saved." message.
        Gui.choose(f);
        Gui.answer(null);
        assertEquals("File saved.", Gui.answer(null));
        assertEquals(PROGRAM + "4: NOP\n", Files.readString(f.toPath()));

        // Saving into a folder that does not exist fails, and opening a missing file reports its
        // name; neither changes the text or closes the editor.
        Gui.click(save);
        Gui.choose(dir.resolve("missing/edit.asm").toFile());
        assertTrue(Gui.answer(null).startsWith("File not saved."));
        Gui.click(open);
        Gui.choose(dir.resolve("missing.asm").toFile());
        assertTrue(Gui.answer(null).contains("missing.asm"));
        assertEquals(PROGRAM + "4: NOP\n", area.getText());
        assertTrue(ed.isShowing());
    }

    @Test
    void displayTreeShowsRegistersAndRamInFourGroups() {
        DisplayTree tree = new DisplayTree(dc.getPc(), dc.getAcc(), dc.getRb(), dc.getRz(), dc.getMar(), dc.getOr(),
                dc.getIr(), dc.getFr(), dc.getRam().getRegarray(), dc.getAlu().getOutput());
        // The root's first child holds the eight registers; child 3 splits the 256 RAM cells into
        // four groups of 64, and ramNodes gives the node of each cell.
        assertEquals(8, tree.root.getChildAt(0).getChildCount());
        assertEquals(dc.getPc(), tree.pc.getUserObject());
        TreeNode ramNode = tree.root.getChildAt(3);
        assertEquals(4, ramNode.getChildCount());
        for (int g = 0; g < 4; g++) {
            assertEquals(64, ramNode.getChildAt(g).getChildCount());
        }
        assertEquals(dc.getRam().getRegarray()[255], tree.ramNodes[255].getUserObject());
    }

    @Test
    void invInvertsTheEightBitsOfTheAccumulator() {
        dc.getIr().loadInhalt(Opcode.INV);
        // INV flips all eight bits: -5 is 11111011, inverted 00000100, which is 4; -128 becomes
        // 127, and 23 (00010111) becomes 11101000, which is -24.
        int[][] cases = {{-5, 4}, {-128, 127}, {23, -24}};
        for (int[] c : cases) {
            dc.getAcc().loadInhalt(c[0]);
            assertEquals(c[1], dc.getAlu().read(), "INV " + c[0]);
        }
    }

    @Test
    void aluReleasesTheBusOnlyAfterItsOwnGrab() {
        // Signal lines as run links them: 10 lets Acc, 11 the ALU drive the bus.
        boolean[] signal = new boolean[16];
        signal[11] = true;
        dc.getAlu().setSignal(signal);
        signal[11] = false;
        dc.getAlu().setSignal(signal);
        dc.getAcc().loadInhalt(42);
        signal[10] = true;
        dc.getAcc().setSignal(signal);
        dc.getAcc().clk_raise_start();
        dc.getAlu().setSignal(signal);
        assertEquals(42, dc.getB().read());
        dc.getAcc().clk_lower_start();
    }
}
