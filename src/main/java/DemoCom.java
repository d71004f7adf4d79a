/*
 * Builds the window of a small simulated 8-bit computer, wires its registers, bus, memory, ALU and
 * control unit together, and drives them with a clock loop. main creates and shows the frame, then
 * calls run on the main thread. run links control signals to the devices. It then repeats four
 * clock phases over every clocked device while Run is on, or one half cycle per Single Step press.
 * Toolbar and menu handlers run on the Swing event thread: they flip the shared volatile flags,
 * change the clock delay, or reload RAM from a preset, a program file or a hand edit, and loads
 * are refused while running. The listing on the right shows one text row per RAM address, and its
 * selected row follows the program counter.
 */
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

public class DemoCom extends javax.swing.JFrame {

    /**
     * Text rows shown in the listing, with row index equal to RAM address for the presets and
     * loaded files; it starts empty and is replaced whole by the loaders, never edited in place.
     */
    private String[] progSource = new String[0];
    /**
     * Set by Run and cleared by Stop and reset on the event thread, read by the clock loop on the
     * main thread; volatile makes each change visible to the loop on its next check. Static, so
     * other classes can read it through isRunenable without a frame reference.
     */
    private static volatile boolean runenable = false;
    /**
     * Single-step handshake: the toggle button sets it true, and the clock loop clears it after
     * each half cycle. So while Run is off, every press releases exactly one half of a clock
     * cycle.
     */
    private static volatile boolean stepenabled = false;
    /**
     * Pause in milliseconds between the rising and falling clock edge in Run mode; starts at 1000
     * and afterwards follows the spinner.
     */
    private int clockwaittime = 1000;
    private Action mOpenAction;

    /**
     * Erstellt das Fenster des Gesamtprogramms und initialisiert es.
     */
    public DemoCom() {
        // Only builds the components; the clock loop starts later, when the caller invokes run.
        initComponents();

    }

    /**
     * Creates every Swing widget and every simulated device, connects the listeners, and places
     * the devices as components in the same layout as the toolbar and the listing.
     */
    private void initComponents() {
        jToolBar1 = new javax.swing.JToolBar();
        jButton1 = new javax.swing.JButton();
        jButton2 = new javax.swing.JButton();
        reset = new javax.swing.JButton();
        jToggleButton1 = new javax.swing.JToggleButton();
        jLabel1 = new javax.swing.JLabel();
        jSpinner1 = new javax.swing.JSpinner();
        bin = new javax.swing.JButton();
        jPanel1 = new javax.swing.JPanel();
        jSplitPane1 = new javax.swing.JSplitPane();
        jScrollPane1 = new javax.swing.JScrollPane();
        // The list is built on progSource, which is still the empty array here, so it shows
        // nothing until a program is loaded.
        jList1 = new javax.swing.JList<String>(progSource);
        jLabel2 = new javax.swing.JLabel();
        jMenuBar1 = new javax.swing.JMenuBar();
        file = new javax.swing.JMenu();
        editor = new javax.swing.JMenuItem();
        assemblieren = new javax.swing.JMenuItem();
        jSeparator2 = new javax.swing.JSeparator();
        exit = new javax.swing.JMenuItem();
        prog = new javax.swing.JMenu();
        preset1 = new javax.swing.JMenuItem();
        preset2 = new javax.swing.JMenuItem();
        preset3 = new javax.swing.JMenuItem();
        preset4 = new javax.swing.JMenuItem();
        preset5 = new javax.swing.JMenuItem();
        jSeparator1 = new javax.swing.JSeparator();
        loadfile = new javax.swing.JMenuItem();
        options = new javax.swing.JMenu();
        ramEdit = new javax.swing.JMenuItem();
        about = new javax.swing.JMenu();
        info = new javax.swing.JMenuItem();

        // The bus comes first because most device constructors take it, and each later device is
        // handed objects built before it. The multiplexer gets RegZ and the bus, MAR gets the
        // multiplexer instead of the bus, and RAM gets MAR and the bus. The ALU gets Acc, RegB, IR
        // and the bus, the flag register gets the ALU, and control gets IR, ALU, flag register and
        // bus. Reordering these lines would pass null references.
        b = new Bus("8Bit-Bus");
        pc = new ProgramCounter("PC ", b);
        acc = new RWRegister("Acc ", b);
        rb = new Register("RegB ", b);
        rz = new Register("RegZ ", b);
        mux = new Multiplexer("MUX", rz, b);
        mar = new Register("MAR ", mux);
        ram = new Memory("RAM 256x8", mar, b);
        ir = new Register("Instruction R ", b);
        alu = new Alu("Arithmetic Logic Unit", acc, rb, ir, b);
        or = new Register("Output R ", b);
        fr = new FlagRegister("Flag R ", alu);
        control1 = new Control("Ablaufsteuerung", ir, alu, fr, b);

        // Closing the window ends the process, which also ends the clock loop running on the main
        // thread.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setTitle("DemoComPlus 0.9" + " Beta");
        // The icon is looked up as a class-path resource placed beside this class.
        setIconImage(new javax.swing.ImageIcon(getClass().getResource("dcp32x32.gif")).getImage());
        setResizable(false);

        jToolBar1.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED, java.awt.Color.lightGray, java.awt.Color.darkGray));
        jToolBar1.setFloatable(false);

        // All visible labels come from the DemoCom resource bundle, so a translation changes them
        // without code changes; a missing key throws MissingResourceException while the window is
        // being built.
        jButton1.setText(ResourceBundle.getBundle("DemoCom").getString("Run"));
        jButton1.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        jToolBar1.add(jButton1);

        jButton2.setText(ResourceBundle.getBundle("DemoCom").getString("Stop"));
        jButton2.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });

        jToolBar1.add(jButton2);

        reset.setText(ResourceBundle.getBundle("DemoCom").getString("Reset"));
        reset.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                resetActionPerformed(evt);
            }
        });

        jToolBar1.add(reset);

        jToggleButton1.setText(ResourceBundle.getBundle("DemoCom").getString("Single_Step"));
        jToggleButton1.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jToggleButton1ActionPerformed(evt);
            }
        });

        jToolBar1.add(jToggleButton1);

        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel1.setText(ResourceBundle.getBundle("DemoCom").getString("Clock/ms"));
        jLabel1.setMaximumSize(new java.awt.Dimension(80, 18));
        jLabel1.setMinimumSize(new java.awt.Dimension(80, 18));
        jLabel1.setPreferredSize(new java.awt.Dimension(80, 18));
        jToolBar1.add(jLabel1);

        jSpinner1.setMaximumSize(new java.awt.Dimension(60, 22));
        jSpinner1.setMinimumSize(new java.awt.Dimension(60, 22));
        jSpinner1.setPreferredSize(new java.awt.Dimension(60, 22));
        // The start value equals clockwaittime and is set before the change listener is added, so
        // no event fires here and the bus delay is first pushed when the user changes the spinner.
        jSpinner1.setValue(clockwaittime);
        // The property and input-method listeners forward to empty handlers; only the change
        // listener below has any effect.
        jSpinner1.addPropertyChangeListener(new java.beans.PropertyChangeListener() {

            public void propertyChange(java.beans.PropertyChangeEvent evt) {
                jSpinner1PropertyChange(evt);
            }
        });
        jSpinner1.addChangeListener(new javax.swing.event.ChangeListener() {

            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                jSpinner1StateChanged(evt);
            }
        });
        jSpinner1.addInputMethodListener(new java.awt.event.InputMethodListener() {

            public void caretPositionChanged(java.awt.event.InputMethodEvent evt) {
            }

            public void inputMethodTextChanged(java.awt.event.InputMethodEvent evt) {
                jSpinner1InputMethodTextChanged(evt);
            }
        });

        jToolBar1.add(jSpinner1);

        bin.setText(ResourceBundle.getBundle("DemoCom").getString("Bin/Dec"));
        bin.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                binActionPerformed(evt);
            }
        });

        jToolBar1.add(bin);

        jPanel1.setBorder(javax.swing.BorderFactory.createEtchedBorder(java.awt.Color.lightGray, java.awt.Color.darkGray));

        jSplitPane1.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);
        jSplitPane1.setOneTouchExpandable(true);

        jScrollPane1.setHorizontalScrollBarPolicy(javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        jScrollPane1.setMaximumSize(new java.awt.Dimension(32767, 100));
        jScrollPane1.setPreferredSize(new java.awt.Dimension(2, 100));

        // Single selection, because the one selected row marks the instruction currently being
        // worked on.
        jList1.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        jScrollPane1.setViewportView(jList1);

        jSplitPane1.setRightComponent(jScrollPane1);

        jLabel2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel2.setText(ResourceBundle.getBundle("DemoCom").getString("Loaded_Program"));
        jSplitPane1.setLeftComponent(jLabel2);

        // The side panel keeps the split pane at a fixed width of 231 and a preferred height of
        // 496 that may grow.
        org.jdesktop.layout.GroupLayout jPanel1Layout = new org.jdesktop.layout.GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
                jPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                .add(jSplitPane1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 231, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE));
        jPanel1Layout.setVerticalGroup(
                jPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                .add(jSplitPane1, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 496, Short.MAX_VALUE));

        file.setText(ResourceBundle.getBundle("DemoCom").getString("File"));

        editor.setText(ResourceBundle.getBundle("DemoCom").getString("Open_editor"));
        editor.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                editorActionPerformed(evt);
            }
        });

        file.add(editor);

        assemblieren.setText(ResourceBundle.getBundle("DemoCom").getString("Assembling"));
        assemblieren.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                assemblierenActionPerformed(evt);
            }
        });

        file.add(assemblieren);

        file.add(jSeparator2);

        exit.setText(ResourceBundle.getBundle("DemoCom").getString("Exit"));
        exit.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                exitActionPerformed(evt);
            }
        });

        file.add(exit);

        jMenuBar1.add(file);

        prog.setText(ResourceBundle.getBundle("DemoCom").getString("Program"));

        preset1.setText(ResourceBundle.getBundle("DemoCom").getString("Preset_1"));
        preset1.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                preset1ActionPerformed(evt);
            }
        });

        prog.add(preset1);

        preset2.setText(ResourceBundle.getBundle("DemoCom").getString("Preset_2"));
        preset2.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                preset2ActionPerformed(evt);
            }
        });

        prog.add(preset2);

        preset3.setText(ResourceBundle.getBundle("DemoCom").getString("Preset_3"));
        preset3.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                preset3ActionPerformed(evt);
            }
        });

        prog.add(preset3);

        preset4.setText(ResourceBundle.getBundle("DemoCom").getString("Preset_4"));
        preset4.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                preset4ActionPerformed(evt);
            }
        });

        prog.add(preset4);

        preset5.setText(ResourceBundle.getBundle("DemoCom").getString("Preset_5"));
        preset5.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                preset5ActionPerformed(evt);
            }
        });

        prog.add(preset5);

        prog.add(jSeparator1);

        loadfile.setText(ResourceBundle.getBundle("DemoCom").getString("Load_File"));
        loadfile.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                loadfileActionPerformed(evt);
            }
        });

        prog.add(loadfile);

        jMenuBar1.add(prog);

        options.setText(ResourceBundle.getBundle("DemoCom").getString("Options"));

        ramEdit.setText(ResourceBundle.getBundle("DemoCom").getString("Ram_Edit"));
        ramEdit.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                ramEditActionPerformed(evt);
            }
        });

        options.add(ramEdit);

        jMenuBar1.add(options);

        about.setText(ResourceBundle.getBundle("DemoCom").getString("About"));

        info.setText(ResourceBundle.getBundle("DemoCom").getString("Info"));
        info.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                infoActionPerformed(evt);
            }
        });

        about.add(info);

        jMenuBar1.add(about);

        setJMenuBar(jMenuBar1);

        // Main layout: toolbar across the top. Below it sit a left column with PC, RegZ,
        // multiplexer, MAR and RAM, then the bus stretched between the columns. Next comes a right
        // column with Acc, RegB, ALU, IR beside the flag register, control and output register,
        // and finally the listing panel.
        org.jdesktop.layout.GroupLayout layout = new org.jdesktop.layout.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                .add(jToolBar1, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 789, Short.MAX_VALUE)
                .add(layout.createSequentialGroup()
                .add(24, 24, 24)
                .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING)
                .add(pc, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                .add(mux, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .add(rz, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                .add(mar, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .add(ram, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)))
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(b, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 80, Short.MAX_VALUE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING, false)
                .add(acc, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .add(layout.createSequentialGroup()
                .add(ir, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .add(fr, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                .add(org.jdesktop.layout.GroupLayout.TRAILING, alu, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .add(or, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .add(control1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                .add(rb, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(jPanel1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addContainerGap()));
        layout.setVerticalGroup(
                layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                .add(org.jdesktop.layout.GroupLayout.TRAILING, layout.createSequentialGroup()
                .add(jToolBar1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 25, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING)
                .add(b, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .add(org.jdesktop.layout.GroupLayout.LEADING, jPanel1, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .add(layout.createSequentialGroup()
                .add(pc, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED, 22, Short.MAX_VALUE)
                .add(rz, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(mux, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(mar, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(ram, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 222, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                .add(layout.createSequentialGroup()
                .add(acc, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(rb, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(alu, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                .add(ir, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .add(fr, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(control1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED, 32, Short.MAX_VALUE)
                .add(or, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)))
                .addContainerGap()));
        // pack sizes the frame from these preferred sizes; as the frame isn't resizable, that size
        // stays.
        pack();
    }

    /**
     * Lets the user set one RAM cell by hand while stopped. It asks for an address, requires 0 to
     * 255, then asks for a value: decimal, or a string of 0s and 1s when the binary display is on.
     * Cancel or empty text at either prompt ends quietly with no change; bad input shows the
     * wrong-input warning instead.
     */
    private void ramEditActionPerformed(java.awt.event.ActionEvent evt) {
        if (runenable) {
            JOptionPane.showMessageDialog(null, stillRunning);
        } else {
            // A 1/0 flag: any failed check sets it to 0 and nothing later sets it back to 1, so
            // one bad character blocks the write.
            int editEnable = 1;
            // Characters allowed in the address and in a decimal value; the binary branch narrows
            // this to 0 and 1.
            String s = "-0123456789";
            String regNumber = JOptionPane.showInputDialog(null, ResourceBundle.getBundle("DemoCom").getString("DC_RAMEDIT"));
            // null means the dialog was cancelled; both that and empty text leave RAM untouched
            // without a message.
            if (regNumber == null || regNumber.equals("")) {
            } else {
                for (int i = 0; i < regNumber.length(); i++) {
                    if (s.indexOf(regNumber.charAt(i)) == -1) {
                        editEnable = 0;
                    }
                }
                // The address must name one of the 256 cells.
                if (!regNumber.matches("[0-9]{1,3}") || Integer.parseInt(regNumber) > 255) {
                    editEnable = 0;
                }
                if (editEnable == 0) {
                    JOptionPane.showConfirmDialog(null, wrongTyped, "Warning", JOptionPane.DEFAULT_OPTION);
                } else {
                    // Decimal entry. E.g. address 17 and value -3 pass both checks and lead to
                    // setRegister(-3, 17), value first and address second, the same order the
                    // presets use.
                    if (displayBin == false && editEnable == 1) {
                        String newValue = JOptionPane.showInputDialog(null, ResourceBundle.getBundle("DemoCom").getString("DC_RAMEDIT_NEWVAL"));
                        if (newValue == null || newValue.equals("")) {
                        } else {
                            for (int i = 0; i < newValue.length(); i++) {
                                if (s.indexOf(newValue.charAt(i)) == -1) {
                                    editEnable = 0;
                                }
                            }
                            // A minus only leads the number, and nine digits always fit an int.
                            if (!newValue.matches("-?[0-9]{1,9}")) {
                                editEnable = 0;
                            }
                            if (editEnable == 1) {
                                // The value is passed on as parsed, with no eight-bit range check
                                // in this method.
                                ram.setRegister(Integer.parseInt(newValue), Integer.parseInt(regNumber));
                            } else {
                                JOptionPane.showConfirmDialog(null, wrongTyped, ResourceBundle.getBundle("DemoCom").getString("WARNING"), JOptionPane.DEFAULT_OPTION);
                            }
                        }
                    }
                    // The decimal and binary branches exclude each other, since displayBin is
                    // changed only by the Bin/Dec handler on this same event thread.
                    if (displayBin == true && editEnable == 1) {
                        s = "01";
                        String newValue = JOptionPane.showInputDialog(null, ResourceBundle.getBundle("DemoCom").getString("DC_RAMEDIT_NEWVALBIN"));
                        if (newValue == null || newValue.equals("")) {
                        } else {
                            // Only 0 and 1 are accepted, with no length limit; e.g. 00000101
                            // passes and is converted by Dualzahl.binStringToInteger before it is
                            // stored.
                            for (int i = 0; i < newValue.length(); i++) {
                                if (s.indexOf(newValue.charAt(i)) == -1) {
                                    editEnable = 0;
                                }
                            }
                            if (editEnable == 1) {
                                ram.setRegister(Dualzahl.binStringToInteger(newValue), Integer.parseInt(regNumber));
                            } else {
                                JOptionPane.showConfirmDialog(null, wrongTyped, ResourceBundle.getBundle("DemoCom").getString("WARNING"), JOptionPane.DEFAULT_OPTION);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Flips between binary and decimal display for the whole window, then redraws; displayBin is
     * static, so it can be read through getDisplayBin without a frame reference.
     */
    private void binActionPerformed(java.awt.event.ActionEvent evt) {
        if (displayBin == true) {
            displayBin = false;
        } else {
            displayBin = true;
        }
        // Asks RAM, the registers except the flag register, and the ALU to refresh their views.
        viewUpdate();
    }

    /**
     * Shows a fixed about box; its texts are written inline, not taken from the resource bundle.
     */
    private void infoActionPerformed(java.awt.event.ActionEvent evt) {
        JOptionPane.showMessageDialog(this, "DemoComPlus\n"
                + "\n"
                + "EDV-Fallstudie 2006\n"
                + "\n"
                + "Alex Muster\n"
                + "Kim Beispiel", "About", JOptionPane.INFORMATION_MESSAGE);
    }

    /**
     * Unlike the loaders this path has no runenable check; it only hands a chosen file to Parser.
     */
    private void assemblierenActionPerformed(java.awt.event.ActionEvent evt) {
        assembleFile();
    }

    /**
     * Refused while the program runs, because loadFile resets and rewrites RAM under the clock
     * loop. Exceptions, including a stream naming any class other than int[], are only printed to
     * standard error.
     */
    private void loadfileActionPerformed(java.awt.event.ActionEvent evt) {
        if (runenable) {
            JOptionPane.showMessageDialog(null, stillRunning);
        } else {
            try {
                this.loadFile();
            } catch (ClassNotFoundException ex) {
                ex.printStackTrace();
            } catch (FileExceptionRead ex) {
                ex.printStackTrace();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Opens a new editor window on every click; nothing limits it to one.
     */
    private void editorActionPerformed(java.awt.event.ActionEvent evt) {
        startEditor();
    }

    /**
     * The toggle's selected state is never read; only the flag matters. Pressed while Run is on,
     * the flag stays set because the run branch ignores it, and the pending press releases one
     * half cycle as soon as Run stops.
     */
    private void jToggleButton1ActionPerformed(java.awt.event.ActionEvent evt) {
        this.stepenabled = true;
    }

    /**
     * clockwaittime is the full pause in ms used by run, and the bus receives a tenth of it by
     * integer division. E.g. 1000 gives 100 and 5 gives 0.
     */
    private void jSpinner1StateChanged(javax.swing.event.ChangeEvent evt) {
        clockwaittime = (Integer) jSpinner1.getValue();
        b.setClockwaittime(clockwaittime / 10);
    }

    private void jSpinner1PropertyChange(java.beans.PropertyChangeEvent evt) {
    }

    private void jSpinner1InputMethodTextChanged(java.awt.event.InputMethodEvent evt) {
    }

    /**
     * Same as the public reset, which other classes may also call.
     */
    private void resetActionPerformed(java.awt.event.ActionEvent evt) {
        this.reset();
    }

    /**
     * Each preset handler refuses while running, because every ramLoad method starts with reset
     * and rewrites RAM.
     */
    private void preset5ActionPerformed(java.awt.event.ActionEvent evt) {
        if (runenable) {
            JOptionPane.showMessageDialog(null, stillRunning);
        } else {
            this.ramLoad5();
        }

    }

    /**
     * Stop only clears the flag: the loop finishes the clock phases of the pass already under way,
     * then idles, and the registers become editable again.
     */
    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {
        runenable = false;
        setRegisterEditMode();
    }

    private void preset4ActionPerformed(java.awt.event.ActionEvent evt) {
        if (runenable) {
            JOptionPane.showMessageDialog(null, stillRunning);
        } else {
            this.ramLoad4();
        }
    }

    private void preset3ActionPerformed(java.awt.event.ActionEvent evt) {
        if (runenable) {
            JOptionPane.showMessageDialog(null, stillRunning);
        } else {
            this.ramLoad3();
        }

    }

    private void preset2ActionPerformed(java.awt.event.ActionEvent evt) {
        if (runenable) {
            JOptionPane.showMessageDialog(null, stillRunning);
        } else {
            this.ramLoad2();
        }

    }

    private void preset1ActionPerformed(java.awt.event.ActionEvent evt) {
        if (runenable) {
            JOptionPane.showMessageDialog(null, stillRunning);
        } else {
            this.ramLoad1();
        }

    }

    /**
     * Ends the JVM at once with status 0; nothing is saved first.
     */
    private void exitActionPerformed(java.awt.event.ActionEvent evt) {
        System.exit(0);
    }

    /**
     * Run sets the flag the loop checks on each pass and locks registers and RAM against hand
     * edits.
     */
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {
        runenable = true;
        setRegisterEditMode();
    }

    /**
     * run doesn't return unless an exception ends its loop, so the main thread serves as the clock
     * thread while the Swing event thread handles the buttons.
     */
    public static void main(String[] args) throws Exception {
        DemoCom dc = new DemoCom();
        dc.setVisible(true);
        dc.run();
    }

    /**
     * Links the devices to control signals once, then loops: each pass lowers the thread priority
     * and, in Run or step mode, marks a listing row and drives the clock phases across all clocked
     * devices. Only an exception leaves the loop, after a warning dialog.
     */
    public void run() {
        //eigene run-Methode mit dem Interpreterablauf
        //und Taktimpulssteuerung
        ClockConsumer[] clockDevs = {
            control1, pc, acc, rb, rz, mar, ram, ir, or, fr
        };

        // Signal consumers, handed to control1 before the individual links are made below.
        SignalConsumer[] sigDevs = {
            pc, acc, rb, rz, mar, mux, ram, ir, or, alu, fr
        };
        control1.setSigDevs(sigDevs);

        //Steuersignale mit den Geraeten verbinden
        pc.linkSignal(ProgramCounter.CE, Control.Cp);
        pc.linkSignal(3, Control.Ep);
        pc.linkSignal(Register.RG_LOAD, Control.Lp);
        acc.linkSignal(3, Control.Ea);
        acc.linkSignal(Register.RG_LOAD, Control.La);
        rb.linkSignal(Register.RG_LOAD, Control.Lb);
        rz.linkSignal(Register.RG_LOAD, Control.Lz);
        ram.linkSignal(Memory.CE, Control.Ce);
        ram.linkSignal(Memory.WE, Control.We);
        ir.linkSignal(Register.RG_LOAD, Control.Li);
        or.linkSignal(Register.RG_LOAD, Control.Lo);
        mux.linkSignal(0, Control.Sa);
        mar.linkSignal(Register.RG_LOAD, Control.Lm);
        alu.linkSignal(0, Control.Eu);
        fr.linkSignal(Register.RG_LOAD, Control.Lf);

        try {
            for (;;) {
                // Set again on every pass, keeping this clock loop at the lowest thread priority.
                Thread.currentThread().setPriority(Thread.MIN_PRIORITY);
                if (runenable == true) {
                    //Selektion in der Prog.-Liste bei laufendem Prog.:
                    if ((control1.getCounter() == 4)
                            && ((ir.getInhalt() == Opcode.OUT)
                            || (ir.getInhalt() == Opcode.HLT)
                            || (ir.getInhalt() == Opcode.INV)
                            || (ir.getInhalt() == Opcode.DEC)
                            || (ir.getInhalt() == Opcode.INC))) {
                        listMarkedPosition = (pc.getInhalt() - 1);
                    } else if ((control1.getCounter() == 3) || (control1.getCounter() == 6)
                            || (control1.getCounter() == 7) || (control1.getCounter() == 8)) {
                        listMarkedPosition = (pc.getInhalt() - 1);
                    } else {
                        listMarkedPosition = pc.getInhalt();
                    }
                    // The selection itself happens later on the event thread through
                    // showListPosition, while the clock calls below stay on this thread.
                    showListPosition(listMarkedPosition);

                    // Four passes, each over all clocked devices in order: every device finishes
                    // raise-start before any begins raise-end, and the falling edge is split the
                    // same way.
                    for (int i = 0; i < clockDevs.length; i++) {
                        clockDevs[i].clk_raise_start();
                    }

                    for (int i = 0; i < clockDevs.length; i++) {
                        clockDevs[i].clk_raise_end();
                    }

                    try {
                        // Pause between the rising and falling edge. An interrupt or a negative
                        // spinner value makes sleep throw, and the empty catch goes straight on to
                        // the falling edge.
                        Thread.sleep(clockwaittime);	//in ms
                    } catch (Exception e) {
                    }

                    // The multiplexer tooltip is set back on every falling edge.
                    mux.setToolTipText("Multiplexer");
                    for (int i = 0; i < clockDevs.length; i++) {
                        clockDevs[i].clk_lower_start();
                    }

                    for (int i = 0; i < clockDevs.length; i++) {
                        clockDevs[i].clk_lower_end();
                    }
                }

                // Step mode acts only while Run is off: one press runs the rising edge and stops
                // in the wait below, and the next press runs the falling edge. E.g. press 1
                // raises, press 2 lowers, press 3 raises the next cycle.
                if (runenable == false && stepenabled == true) {
                    //Selektion in der Prog.-Liste bei Einzelschritt:
                    if ((control1.getCounter() == 4)
                            && ((ir.getInhalt() == Opcode.OUT)
                            || (ir.getInhalt() == Opcode.HLT)
                            || (ir.getInhalt() == Opcode.INV)
                            || (ir.getInhalt() == Opcode.DEC)
                            || (ir.getInhalt() == Opcode.INC))) {
                        listMarkedPosition = (pc.getInhalt() - 1);
                    } else if ((control1.getCounter() == 3)
                            || (control1.getCounter() == 6)
                            || (control1.getCounter() == 7)
                            || (control1.getCounter() == 8)) {
                        listMarkedPosition = (pc.getInhalt() - 1);
                    } else {
                        listMarkedPosition = pc.getInhalt();
                    }
                    showListPosition(listMarkedPosition);

                    for (int i = 0; i < clockDevs.length; i++) {
                        clockDevs[i].clk_raise_start();
                    }

                    for (int i = 0; i < clockDevs.length; i++) {
                        clockDevs[i].clk_raise_end();
                    }

                    // Cleared before waiting, so only a new press or setStepEnabled(true) ends the
                    // wait; Run, Stop and reset don't end it. The 50 ms sleep keeps the poll from
                    // spinning.
                    stepenabled = false;
                    while (stepenabled == false) {
                        try {
                            Thread.sleep(50);	//in ms
                        } catch (Exception e) {
                        }
                    }
                    mux.setToolTipText("Multiplexer");
                    for (int i = 0; i < clockDevs.length; i++) {
                        clockDevs[i].clk_lower_start();
                    }

                    for (int i = 0; i < clockDevs.length; i++) {
                        clockDevs[i].clk_lower_end();
                    }
                    // Cleared again so the next pass waits for a fresh press before it raises the
                    // clock.
                    stepenabled = false;
                }
            }
        } catch (Exception ex) {
            // Any exception leaves the endless loop, so the clock stops for good; the dialog shows
            // the exception, and its answer isn't used.
            javax.swing.JOptionPane.showConfirmDialog(null, ex, ResourceBundle.getBundle("DemoCom").getString("WARNING"), javax.swing.JOptionPane.YES_NO_OPTION);
        }
    }

    /**
     * Selects and scrolls to a row of the listing on the event thread, so the clock loop never
     * paints the list while the event thread does.
     */
    private void showListPosition(final int position) {
        javax.swing.SwingUtilities.invokeLater(new Runnable() {

            public void run() {
                jList1.setSelectedIndex(position);
                jList1.ensureIndexIsVisible(position);
            }
        });
    }

    /**
     * Counts an int down from 1000 to 0 and always returns true.
     */
    private boolean defineTime() {
        int i = 1000;
        while (i > 0) {
            i--;
        }
        return true;
    }

    /**
     * Lets other classes start or stop the loop; run reads the value on its next pass.
     */
    public void setRunEnable(boolean sig) {
        runenable = sig;
    }

    /**
     * Passing true has the same effect as pressing Single Step.
     */
    public void setStepEnabled(boolean sig) {
        stepenabled = sig;
    }

    /**
     * Stops and clears the machine: both flags, every register including the flag register, the
     * control unit, and all 256 RAM cells. It then shows a listing of three blank rows and leaves
     * progSource as it was. Registers end up editable since runenable is now false.
     */
    public void reset() {
        runenable = false;
        stepenabled = false;
        pc.loadInhalt(0);
        rz.loadInhalt(0);
        mar.loadInhalt(0);
        ir.loadInhalt(0);
        acc.loadInhalt(0);
        rb.loadInhalt(0);
        or.loadInhalt(0);
        fr.loadInhalt(0);
        control1.reset();
        // Addresses 0 to 255, the same range ramEdit accepts.
        for (int i = 0; i < 256; i++) {
            ram.setRegister(0, i);
        }
        // Three null entries, which the list draws as blank rows.
        String lines[] = new String[3];
        jList1.setListData(lines);

        setRegisterEditMode();
    }

    /**
     * Loads a countdown, using setRegister(value, address) for each cell and a listing whose row
     * index is the address. Cell 0 holds 20, listed as JMP, with target 3 in cell 1, skipping data
     * cell 2 that holds 10. From 3 the program loads cell 2, repeats DEC, OUT and JNZ back to 5,
     * and reaches HLT at 9.
     */
    public void ramLoad1() {

        reset();

        ram.setRegister(20, 0);
        ram.setRegister(3, 1);
        ram.setRegister(10, 2);
        ram.setRegister(1, 3);
        ram.setRegister(2, 4);

        ram.setRegister(14, 5);
        ram.setRegister(4, 6);
        ram.setRegister(16, 7);
        ram.setRegister(5, 8);

        ram.setRegister(5, 9);

        String lines[] = {
            "000:JMP", "001:[-> 3]", "002:[ 10 ]", "003:LDA", "004:[-> 2]",
            "005:DEC", "006:OUT", "007:JNZ", "008:[-> 5]", "009:HLT"
        };
        this.progSource = lines;
        jList1.setListData(progSource);
        // PC is 0 after reset, so row 0 is selected.
        jList1.setSelectedIndex(pc.getInhalt());
    }

    /**
     * Counts up: jumps over data cells 2 (start value 0) and 3 (limit 10) to address 4. It then
     * loads cell 2, increments, outputs, stores back to cell 2, subtracts cell 3 and returns to 4
     * through JNZ, halting at 14.
     */
    public void ramLoad2() {

        reset();

        ram.setRegister(20, 0);
        ram.setRegister(4, 1);
        ram.setRegister(0, 2);
        ram.setRegister(10, 3);
        ram.setRegister(1, 4);

        ram.setRegister(2, 5);
        ram.setRegister(15, 6);
        ram.setRegister(4, 7);
        ram.setRegister(2, 8);

        ram.setRegister(2, 9);
        ram.setRegister(9, 10);
        ram.setRegister(3, 11);
        ram.setRegister(16, 12);
        ram.setRegister(4, 13);

        ram.setRegister(5, 14);

        String lines[] = {
            "000:JMP", "001:[-> 4]", "002:[ 0 ]", "003:[ 10 ]", "004:LDA",
            "005:[-> 2]", "006:INC", "007:OUT", "008:STA", "009:[-> 2]",
            "010:SUB", "011:[-> 3]", "012:JNZ", "013:[-> 4]", "014:HLT"
        };
        this.progSource = lines;

        jList1.setListData(progSource);
        jList1.setSelectedIndex(pc.getInhalt());
    }

    /**
     * Uses the values 126 and -127 in cells 2 and 3 to show the carry jump at both ends. From 12
     * it loads 126 and repeats INC until JCY branches to 5. There it loads -127 and repeats DEC
     * until JCY branches to HLT at 4, with JMP 7 and JMP 14 closing the two loops.
     */
    public void ramLoad3() {

        reset();

        ram.setRegister(20, 0);
        ram.setRegister(12, 1);
        ram.setRegister(126, 2);
        ram.setRegister(-127, 3);
        ram.setRegister(5, 4);

        ram.setRegister(1, 5);
        ram.setRegister(3, 6);
        ram.setRegister(14, 7);
        ram.setRegister(19, 8);
        ram.setRegister(4, 9);

        ram.setRegister(20, 10);
        ram.setRegister(7, 11);
        ram.setRegister(1, 12);
        ram.setRegister(2, 13);
        ram.setRegister(15, 14);

        ram.setRegister(19, 15);
        ram.setRegister(5, 16);
        ram.setRegister(20, 17);
        ram.setRegister(14, 18);

        String lines[] = {
            "000:JMP", "001:[-> 12]", "002:[ 126 ]", "003:[ -127 ]", "004:HLT",
            "005:LDA", "006:[-> 3]", "007:DEC", "008:JCY", "009:[-> 4]",
            "010:JMP", "011:[-> 7]", "012:LDA", "013:[-> 2]", "014:INC",
            "015:JCY", "016:[-> 5]", "017:JMP", "018:[-> 14]"
        };
        this.progSource = lines;

        jList1.setListData(progSource);
        jList1.setSelectedIndex(pc.getInhalt());
    }

    /**
     * Loads -5 from cell 20 and repeats INC, leaving through JZ to 12 and otherwise looping
     * through JNZ back to 7. At 12 it loads 5 from cell 21 and repeats DEC and OUT until JNG
     * branches to 2. There STA writes to cell 22, one past the listing's last row, before HLT at
     * 4.
     */
    public void ramLoad4() {

        reset();

        ram.setRegister(20, 0);
        ram.setRegister(5, 1);
        ram.setRegister(2, 2);
        ram.setRegister(22, 3);
        ram.setRegister(5, 4);

        ram.setRegister(1, 5);
        ram.setRegister(20, 6);
        ram.setRegister(15, 7);
        ram.setRegister(17, 8);
        ram.setRegister(12, 9);

        ram.setRegister(16, 10);
        ram.setRegister(7, 11);
        ram.setRegister(1, 12);
        ram.setRegister(21, 13);
        ram.setRegister(14, 14);

        ram.setRegister(4, 15);
        ram.setRegister(18, 16);
        ram.setRegister(2, 17);
        ram.setRegister(20, 18);
        ram.setRegister(14, 19);

        ram.setRegister(-5, 20);
        ram.setRegister(5, 21);

        String lines[] = {
            "000:JMP", "001:[-> 5]", "002:STA", "003:[-> 22]", "004:HLT",
            "005:LDA", "006:[-> 20]", "007:INC", "008:JZ", "009:[-> 12]",
            "010:JNZ", "011:[-> 7]", "012:LDA", "013:[-> 21]", "014:DEC",
            "015:OUT", "016:JNG", "017:[-> 2]", "018:JMP", "019:[-> 14]",
            "020:[ -5 ]", "021:[ 5 ]"
        };
        this.progSource = lines;

        jList1.setListData(progSource);
        jList1.setSelectedIndex(pc.getInhalt());
    }

    /**
     * Runs ADD, SUB, AND, OR, XOR, INC, DEC and INV on the operands 15, 17, 9 and 13 in cells 46
     * to 49, outputting each result and storing it in cells 50 to 57. This program starts with LDA
     * at 0 rather than a jump, and its result cells lie past the 50-row listing.
     */
    public void ramLoad5() {

        reset();

        ram.setRegister(1, 0);
        ram.setRegister(46, 1);
        ram.setRegister(8, 2);
        ram.setRegister(47, 3);
        ram.setRegister(4, 4);
        ram.setRegister(2, 5);
        ram.setRegister(50, 6);
        ram.setRegister(9, 7);
        ram.setRegister(48, 8);

        ram.setRegister(4, 9);
        ram.setRegister(2, 10);
        ram.setRegister(51, 11);
        ram.setRegister(10, 12);
        ram.setRegister(49, 13);

        ram.setRegister(4, 14);
        ram.setRegister(2, 15);
        ram.setRegister(52, 16);
        ram.setRegister(1, 17);
        ram.setRegister(51, 18);

        ram.setRegister(11, 19);
        ram.setRegister(49, 20);
        ram.setRegister(4, 21);
        ram.setRegister(2, 22);
        ram.setRegister(53, 23);

        ram.setRegister(1, 24);
        ram.setRegister(51, 25);
        ram.setRegister(12, 26);
        ram.setRegister(49, 27);
        ram.setRegister(4, 28);

        ram.setRegister(2, 29);
        ram.setRegister(54, 30);
        ram.setRegister(1, 31);
        ram.setRegister(51, 32);
        ram.setRegister(15, 33);
        ram.setRegister(4, 34);

        ram.setRegister(2, 35);
        ram.setRegister(55, 36);
        ram.setRegister(14, 37);
        ram.setRegister(4, 38);
        ram.setRegister(2, 39);
        ram.setRegister(56, 40);

        ram.setRegister(13, 41);
        ram.setRegister(4, 42);
        ram.setRegister(2, 43);
        ram.setRegister(57, 44);
        ram.setRegister(5, 45);

        ram.setRegister(15, 46);
        ram.setRegister(17, 47);
        ram.setRegister(9, 48);
        ram.setRegister(13, 49);

        String lines[] = {
            "000:LDA", "001:[-> 46]", "002:ADD", "003:[-> 47]", "004:OUT",
            "005:STA", "006:[->50]", "007:SUB", "008:[-> 48]", "009:OUT",
            "010:STA", "011:[-> 51]", "012:AND", "013:[-> 49]", "014:OUT",
            "015:STA", "016:[-> 52]", "017:LDA", "018:[-> 51]", "019:OR",
            "020:[-> 49]", "021:OUT", "022:STA", "023:[-> 53]", "024:LDA",
            "025:[-> 51]", "026:XOR", "027:[-> 49]", "028:OUT", "029:STA",
            "030:[-> 54]", "031:LDA", "032:[-> 51]", "033:INC", "034:OUT",
            "035:STA", "036:[-> 55]", "037:DEC", "038:OUT", "039:STA",
            "040:[-> 56]", "041:INV", "042:OUT", "043:STA", "044:[-> 57]",
            "045:HLT", "046:[ 15 ]", "047:[ 17 ]", "048:[ 9 ]", "049:[ 13 ]"
        };
        this.progSource = lines;
        jList1.setListData(progSource);
        jList1.setSelectedIndex(pc.getInhalt());
    }

    private void startEditor() {
        new editor().setVisible(true);
    }

    /**
     * Asks for a program file through a chooser limited to dcFilter, clears the machine, and reads
     * a UTF header and an int array by Java serialization. It then writes all 256 cells and builds
     * a 256-row listing. Cancel does nothing. Other IOExceptions and ClassNotFoundException go to
     * the caller.
     */
    private void loadFile() throws IOException, FileExceptionRead, ClassNotFoundException {
        String dateiHeader = "Assembler Code for DemoComPlus";
        // Starts in the working directory; the all-files choice is removed, so only dcFilter's
        // filter is offered.
        JFileChooser mFileChooser = new JFileChooser(".");
        mFileChooser.setAcceptAllFileFilterUsed(false);
        mFileChooser.addChoosableFileFilter(new dcFilter());
        int retval = mFileChooser.showOpenDialog(this);
        if (retval == JFileChooser.APPROVE_OPTION) {
            File f = mFileChooser.getSelectedFile();
            // try-with-resources closes fis on every path, also when reading the header or the
            // object throws.
            try (FileInputStream fis = new FileInputStream(f)) {
                // RAM and all registers are cleared before the file is read, so the loaded
                // program starts from address 0 with no leftovers from an earlier one.
                this.reset();
                String[] lines = new String[256];
                // resolveClass admits only int[]; any other class named in the stream fails with
                // InvalidClassException before it is loaded, which loadfileActionPerformed then
                // prints.
                ObjectInputStream ois = new ObjectInputStream(fis) {

                    @Override
                    protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                        if (!int[].class.getName().equals(desc.getName())) {
                            throw new InvalidClassException(desc.getName(), "unexpected class in program file");
                        }
                        return super.resolveClass(desc);
                    }
                };
                // The header must equal the expected text exactly; otherwise
                // FileExceptionRead.isDCPFile is called with the file. RAM is already cleared at
                // this point.
                String head = ois.readUTF();
                if (dateiHeader.compareTo(head) == 0) {
                } else {
                    FileExceptionRead.isDCPFile(f);
                }
                // The array carries 256 cell values followed by 256 tags, so it needs at least 512
                // entries: the value of cell i sits at i and its tag at i + 256.
                int[] readedObject = (int[]) ois.readObject();
                for (int i = 0; i < 256; i++) {
                    ram.setRegister(readedObject[i], i);
                    // Address label padded to three digits: 7 becomes 007, 42 becomes 042 and 200
                    // stays 200, matching the preset listings.
                    String zelle = "" + i;
                    if (i > 9 && i < 100) {
                        zelle = "0" + zelle;
                    }
                    if (i < 10) {
                        zelle = "00" + zelle;
                    }

                    // Tag 1 shows the value as a mnemonic, tag 2 as a target and tag 3 as data;
                    // e.g. value 10 with tag 3 at cell 2 gives 002:[ 10 ]. Any other tag leaves
                    // the row null, drawn blank.
                    if (readedObject[i + 256] == 1) {
                        lines[i] = zelle + ":" + getOpcode(readedObject[i]);
                    }
                    if (readedObject[i + 256] == 2) {
                        lines[i] = zelle + ":[-> " + readedObject[i] + " ]";
                    }
                    if (readedObject[i + 256] == 3) {
                        lines[i] = zelle + ":[ " + readedObject[i] + " ]";
                    }
                }
                // Closing ois also closes fis; the try block's own close of fis afterwards has
                // nothing more to do.
                ois.close();
                progSource = lines;
                jList1.setListData(progSource);
                // Marker and selection return to row 0, matching the PC cleared by reset.
                listMarkedPosition = 0;
                jList1.setSelectedIndex(0);
                JOptionPane.showMessageDialog(null, LOADED);
            } catch (FileNotFoundException ex) {
                // A missing or unopenable file shows the assemble error text followed by the
                // exception.
                JOptionPane.showMessageDialog(null, ResourceBundle.getBundle("DemoCom").getString("DC_ASSEMBLE_ERROR") + ex);
            }
        }
    }

    /**
     * Asks for a source file with an unfiltered chooser and hands it to a new Parser, whose object
     * isn't kept. Any exception from the chooser or Parser ends in an error dialog with the
     * exception text.
     */
    private void assembleFile() {
        try {
            JFileChooser mFileChooser = new JFileChooser(".");
            int retval = mFileChooser.showOpenDialog(this);
            if (retval == JFileChooser.APPROVE_OPTION) {
                File f = mFileChooser.getSelectedFile();
                new Parser(f);
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, ResourceBundle.getBundle("DemoCom").getString("DC_ASSEMBLE_ERROR") + e);
        }
    }

    /**
     * Refreshes RAM, PC, RegZ, MAR, Acc, RegB, IR, the output register and the ALU; the flag
     * register and multiplexer aren't asked.
     */
    private void viewUpdate() {
        ram.viewUpdate();
        pc.viewUpdate();
        rz.viewUpdate();
        mar.viewUpdate();
        acc.viewUpdate();
        rb.viewUpdate();
        ir.viewUpdate();
        or.viewUpdate();
        alu.viewUpdate();
    }
// <editor-fold defaultstate="collapsed" desc=" Variables declaration ">
    private javax.swing.JMenu about;
    private RWRegister acc;
    private Alu alu;
    private javax.swing.JMenuItem assemblieren;
    /**
     * Shared bus, handed to every device constructor except MAR and the flag register.
     */
    private Bus b;
    private javax.swing.JButton bin;
    /**
     * Control unit; run gives it the signal-consumer array, and it comes first in the clock order.
     */
    private Control control1;
    private javax.swing.JMenuItem editor;
    private javax.swing.JMenuItem exit;
    private javax.swing.JMenu file;
    private Register fr;
    private javax.swing.JMenuItem info;
    private Register ir;
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton2;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    /**
     * Listing view; its selected row marks the current instruction. It is set from the clock loop
     * through showListPosition and directly by the loaders.
     */
    private javax.swing.JList jList1;
    private javax.swing.JMenuBar jMenuBar1;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JSeparator jSeparator1;
    private javax.swing.JSeparator jSeparator2;
    private javax.swing.JSpinner jSpinner1;
    private javax.swing.JSplitPane jSplitPane1;
    private javax.swing.JToggleButton jToggleButton1;
    private javax.swing.JToolBar jToolBar1;
    private javax.swing.JMenuItem loadfile;
    private Register mar;
    private Multiplexer mux;
    private javax.swing.JMenu options;
    private Register or;
    private ProgramCounter pc;
    private javax.swing.JMenuItem preset1;
    private javax.swing.JMenuItem preset2;
    private javax.swing.JMenuItem preset3;
    private javax.swing.JMenuItem preset4;
    private javax.swing.JMenuItem preset5;
    private javax.swing.JMenu prog;
    /**
     * 256-cell memory; setRegister takes the value first and the address second.
     */
    private Memory ram;
    private javax.swing.JMenuItem ramEdit;
    private Register rb;
    private javax.swing.JButton reset;
    private Register rz;
// End of variables declaration
// </editor-fold>
// <editor-fold defaultstate="collapsed" desc=" Variables decalaration ">
    private Object LOADED = ResourceBundle.getBundle("DemoCom").getString("DC_PROGLOADED");
    /**
     * Row marked last: run sets it on every clocked pass, and loadFile sets it back to 0.
     */
    private int listMarkedPosition;
    /**
     * True means binary display, the starting mode; changed only by the Bin/Dec button on the
     * event thread and read through getDisplayBin.
     */
    private static boolean displayBin = true;
    private String wrongTyped = ResourceBundle.getBundle("DemoCom").getString("DC_WRONGCHARTYPED");
    private String stillRunning = ResourceBundle.getBundle("DemoCom").getString("DC_STILLRUNNING");
// End of variables declation

// </editor-fold>
    public static boolean getStepenabled() {
        return stepenabled;
    }

    public static boolean getDisplayBin() {
        return displayBin;
    }

    /**
     * The accessors hand out the live device objects, so changes made through them affect the
     * machine on screen.
     */
    public RWRegister getAcc() {
        return acc;
    }

    public Alu getAlu() {
        return alu;
    }

    public Bus getB() {
        return b;
    }

    public Control getControl1() {
        return control1;
    }

    public Register getFr() {
        return fr;
    }

    public Register getIr() {
        return ir;
    }

    public Register getMar() {
        return mar;
    }

    public Multiplexer getMux() {
        return mux;
    }

    public Register getOr() {
        return or;
    }

    public ProgramCounter getPc() {
        return pc;
    }

    /**
     * Replaces only this field. Once run has started, its clock and signal arrays keep the old
     * counter, and the old counter stays in the layout.
     */
    public void setPc(ProgramCounter pc) {
        this.pc = pc;
    }

    public Memory getRam() {
        return ram;
    }

    public Register getRb() {
        return rb;
    }

    public Register getRz() {
        return rz;
    }

    public static boolean isRunenable() {
        return runenable;
    }

    /**
     * Instance twin of getStepenabled, reading the same static flag.
     */
    public boolean isStepenabled() {
        return stepenabled;
    }

    /**
     * Registers and RAM are editable exactly when the loop isn't running; the ALU and multiplexer
     * aren't switched.
     */
    private void setRegisterEditMode() {
        pc.setEditMode(!runenable);
        rz.setEditMode(!runenable);
        mar.setEditMode(!runenable);
        ir.setEditMode(!runenable);
        acc.setEditMode(!runenable);
        rb.setEditMode(!runenable);
        or.setEditMode(!runenable);
        fr.setEditMode(!runenable);
        ram.setEditMode(!runenable);
    }

    /**
     * Turns an instruction code into its listing mnemonic by comparing it with each Opcode
     * constant in turn. A code that matches none, such as a data value, is shown as NOP.
     */
    private String getOpcode(int code) {
        if (Opcode.LDA == code) {
            return "LDA";
        } else if (Opcode.STA == code) {
            return "STA";
        } else if (Opcode.OUT == code) {
            return "OUT";
        } else if (Opcode.HLT == code) {
            return "HLT";
        } else if (Opcode.ADD == code) {
            return "ADD";
        } else if (Opcode.SUB == code) {
            return "SUB";
        } else if (Opcode.AND == code) {
            return "AND";
        } else if (Opcode.OR == code) {
            return "OR";
        } else if (Opcode.XOR == code) {
            return "XOR";
        } else if (Opcode.INV == code) {
            return "INV";
        } else if (Opcode.DEC == code) {
            return "DEC";
        } else if (Opcode.INC == code) {
            return "INC";
        } else if (Opcode.JNZ == code) {
            return "JNZ";
        } else if (Opcode.JZ == code) {
            return "JZ";
        } else if (Opcode.JNG == code) {
            return "JNG";
        } else if (Opcode.JCY == code) {
            return "JCY";
        } else if (Opcode.JMP == code) {
            return "JMP";
        } else {
            return "NOP";
        }
    }
}
