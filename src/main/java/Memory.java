/*
 * Simulates a 256-cell RAM panel that takes part in the clock cycle and shows its cells in a
 * scrolling list. At the rising edge start, if chip enable is set, the cell the MAR addresses goes
 * onto the bus; the falling edge start releases that grab. At the rising edge end, if write enable
 * is set, the bus value is stored in the addressed cell. The cell array and the list are static,
 * so every instance and setRegister share whatever the latest constructor created. setSignal and
 * linkSignal must run before the rising-edge callbacks, which index the signal array.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.AbstractListModel;
import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

public class Memory extends javax.swing.JPanel implements ClockConsumer, SignalConsumer, DCEditable {

    private JLabel jLabel1;
    private JList jList1;
    /**
     * Static, so the list created last is the one that setRegister and showCell update.
     */
    private static JList jList2;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private String name;
    protected boolean[] signal;
    private static RWRegister[] regarray;
    private Register mar;

    private Bus bus;

    /**
     * Logical signal ids that a caller passes to linkSignal, not indices into the signal array.
     */
    public static final int WE = 1; //Lesen
    public static final int CE = 2; //Schreiben
    /**
     * Positions in the shared signal array, set by linkSignal; both are 0 until linked.
     */
    protected int we;
    protected int ce;

    /** Creates new form Memory */
    public Memory(String name, Register mar, Bus bus) {
        // Each cell is created with "RAM-" plus its index, e.g. "RAM-42", and this replaces the
        // static array for all instances.
        regarray = new RWRegister[256];
        for (int i = 0; i < 256; i++) {
            StringBuffer label = new StringBuffer("RAM-");
            label.append(i);
            regarray[i] = new RWRegister(label.toString());
        }
        this.mar = mar;
        this.bus = bus;
        this.name = name;
        initComponents();
        super.setToolTipText("RAM-Speicher");
    }

    /** Creates new form Memory */
    public Memory() {
        regarray = new RWRegister[256];
        for (int i = 0; i < 256; i++) {
            StringBuffer label = new StringBuffer("RAM-");
            label.append(i);
            regarray[i] = new RWRegister(label.toString());
        }

        initComponents();
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {
        jScrollPane1 = new JScrollPane();
        jList1 = new JList();
        jLabel1 = new JLabel(name, JLabel.CENTER);
        jScrollPane2 = new JScrollPane();
        // The visible list is built directly over the cell array, so it shows the same register
        // objects that the clock methods change.
        jList2 = new JList(regarray);

        jList1.setModel(new AbstractListModel() {

            String[] strings = {"Item 1", "Item 2", "Item 3", "Item 4", "Item 5"};

            public int getSize() {
                return strings.length;
            }

            public Object getElementAt(int i) {
                return strings[i];
            }
        });
        jScrollPane1.setViewportView(jList1);

        setBackground(Color.white);

        Border raisedetched;
        raisedetched = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.lightGray, Color.darkGray);

        setBorder(raisedetched);
        setMaximumSize(new Dimension(160, 200));
        setMinimumSize(new Dimension(160, 200));
        setPreferredSize(new Dimension(160, 200));
        jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel1.setHorizontalTextPosition(SwingConstants.CENTER);
        jLabel1.setMaximumSize(new Dimension(110, 60));
        jLabel1.setMinimumSize(new Dimension(110, 60));
        jLabel1.setPreferredSize(new Dimension(110, 60));

        jList2.setFont(new Font("HG-GothicB-Sun", Font.PLAIN, 14));
        jList2.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        // Darstellung der RAM-Zellen
        jList2.setCellRenderer(new RamListRenderer());

        jScrollPane2.setViewportView(jList2);

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.LEADING).add(GroupLayout.TRAILING, layout.createSequentialGroup().addContainerGap().add(layout.createParallelGroup(GroupLayout.TRAILING).add(GroupLayout.LEADING, jScrollPane2, GroupLayout.DEFAULT_SIZE, 136, Short.MAX_VALUE).add(GroupLayout.LEADING, jLabel1, GroupLayout.DEFAULT_SIZE, 136, Short.MAX_VALUE)).addContainerGap()));
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.LEADING).add(layout.createSequentialGroup().addContainerGap().add(jLabel1, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.RELATED).add(jScrollPane2, GroupLayout.DEFAULT_SIZE, 144, Short.MAX_VALUE).addContainerGap()));
    }

    /**
     * Records that this RAM put a cell on the bus at the rising edge, so the falling edge releases
     * only a grab it made itself.
     */
    private boolean busGrabbed = false;

    /**
     * Loads a value into a cell outside the clock cycle; register must lie in 0 to 255, and
     * updateUI makes the list redraw the changed text.
     */
    public static void setRegister(int content, int register) {
        regarray[register].loadInhalt(content);
        jList2.updateUI();

    }

    /**
     * Redraws the list after cell contents change by other paths than setRegister.
     */
    public void viewUpdate() {
        jList2.updateUI();
    }

    /**
     * Write step: with MAR at 7 and write enable on, the bus value goes into cell 7 and the list
     * selects and scrolls to row 7; the MAR value must lie in 0 to 255.
     */
    public void clk_raise_end() {
        if (signal[we]) {
            regarray[mar.read()].loadInhalt(bus.read()); //speichere Wert in richtiges Reg

            showCell(mar.read());
        }
    }

    public void clk_lower_end() {
    }

    /**
     * Selects and scrolls to a cell on the event thread, so the clock thread never paints the list
     * while the event thread does.
     */
    private static void showCell(final int address) {
        SwingUtilities.invokeLater(new Runnable() {

            public void run() {
                jList2.setSelectedIndex(address);
                jList2.ensureIndexIsVisible(address);
            }
        });
    }

    public RWRegister[] getRegarray() {
        return regarray;
    }

    public void setRegarray(RWRegister[] regarray) {
        this.regarray = regarray;

    }

    public void setSignal(boolean[] sig) {
        signal = sig;
    }

    /**
     * Binds a logical signal id to a position in the signal array; ids other than WE and CE are
     * ignored.
     */
    public void linkSignal(int signal, int target) {
        if (signal == WE) {
            we = target;
        }
        if (signal == CE) {
            ce = target;
        }
    }

    /**
     * Read step: with chip enable on and MAR at 5, cell 5 itself is handed to the bus, the panel
     * turns red and the tooltip notes the bus write.
     */
    public void clk_raise_start() //adressierte RAM-Zelle auf Bus legen
    {
        if (signal[ce]) {
            int address = mar.read();
            bus.grab(regarray[address]);
            busGrabbed = true;
            showCell(address);
            this.setBackground(Color.RED);
            setToolTipText(getToolTipText() + " schreibt auf Bus");
        }
    }

    /**
     * Undoes the read step: releases the bus, restores the white background and resets the
     * tooltip, and does nothing if no grab was made.
     */
    public void clk_lower_start() {
        if (busGrabbed) {
            bus.release();
            busGrabbed = false;
            this.setBackground(Color.WHITE);
            setToolTipText("RAM-Speicher");
        }
    }

    /**
     * Switches every cell's edit mode at once.
     */
    public void setEditMode(boolean opt) {
        for (int i = 0; i < regarray.length; i++) {
            regarray[i].setEditMode(opt);
        }
    }
}
