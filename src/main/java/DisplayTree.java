/*
 * Builds a read-only tree view of the simulated computer's state inside a scrolling JTree. The
 * full constructor assembles a root with four branches (Register, Alu, Control, RAM) and wraps
 * each register object passed in as a leaf node. Only after that does it call initComponents,
 * which builds the JTree from that root, so the root must be finished first. A leaf's label comes
 * from its wrapped object's toString when the tree renders it. Fields keep the leaf nodes
 * reachable after construction.
 */
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;

import org.jdesktop.layout.GroupLayout;

public class DisplayTree extends JPanel {

    /**
     * Each register field wraps exactly one object passed to the full constructor and stays
     * reachable after construction ends.
     */
    DefaultMutableTreeNode root;
    DefaultMutableTreeNode pc;

    DefaultMutableTreeNode rega;
    DefaultMutableTreeNode regb;
    DefaultMutableTreeNode regz;
    DefaultMutableTreeNode regmar;
    DefaultMutableTreeNode regflag;

    DefaultMutableTreeNode rego;
    DefaultMutableTreeNode regi;
    DefaultMutableTreeNode cw;
    DefaultMutableTreeNode mc;


    /**
     * One leaf per RAM cell, indexed like the cell array it was built from.
     */
    DefaultMutableTreeNode[] ramNodes;
    private JTree dctree;
    private JScrollPane jScrollPane1;

    /**
     * root is still null when initComponents runs here, so none of the simulator branches appear
     * in this tree.
     */
    public DisplayTree() {

        initComponents();

    }

    /** Creates new form DisplayTree */
    public DisplayTree(ProgramCounter Pc, RWRegister Acc, Register Rb, Register Rz, Register Mar, Register Or, Register Ir, Register Fr, RWRegister[] regarr, int alu_out) {
        // regarr must supply at least 256 entries, because indices 0 to 255 are read from it
        // below.
        ramNodes = new DefaultMutableTreeNode[256];
        root = new DefaultMutableTreeNode("DemoComPlus");
        DefaultMutableTreeNode reg = new DefaultMutableTreeNode("Register");
        DefaultMutableTreeNode alu = new DefaultMutableTreeNode("Alu");
        DefaultMutableTreeNode ram = new DefaultMutableTreeNode("RAM");
        DefaultMutableTreeNode abl = new DefaultMutableTreeNode("Control");
        // Children show in the order they are added: Register, Alu, Control, RAM.
        root.add(reg);
        root.add(alu);
        root.add(abl);
        root.add(ram);
        pc = new DefaultMutableTreeNode(Pc);

        DefaultMutableTreeNode ram_1 = new DefaultMutableTreeNode("0 - 63");
        DefaultMutableTreeNode ram_2 = new DefaultMutableTreeNode("64 - 127");
        DefaultMutableTreeNode ram_3 = new DefaultMutableTreeNode("128 - 191");
        DefaultMutableTreeNode ram_4 = new DefaultMutableTreeNode("192 - 255");
        DefaultMutableTreeNode alu_op = new DefaultMutableTreeNode("Operation");
        DefaultMutableTreeNode alu_res = new DefaultMutableTreeNode("Result");
        DefaultMutableTreeNode cnt_cw = new DefaultMutableTreeNode("Kontrollwort");
        DefaultMutableTreeNode cnt_mc = new DefaultMutableTreeNode("Mikroschritt");
        ram.add(ram_1);

        // The four loops split the cells into 64-cell folders whose labels match their index
        // ranges; cell 130, for example, falls in the third loop and lands under "128 - 191".
        for (int i = 0; i < 64; i++) {
            ramNodes[i] = new DefaultMutableTreeNode(regarr[i]);
            ram_1.add(ramNodes[i]);
        }
        ram.add(ram_2);
        for (int i = 64; i < 128; i++) {
            ramNodes[i] = new DefaultMutableTreeNode(regarr[i]);
            ram_2.add(ramNodes[i]);
        }
        ram.add(ram_3);
        for (int i = 128; i < 192; i++) {
            ramNodes[i] = new DefaultMutableTreeNode(regarr[i]);
            ram_3.add(ramNodes[i]);
        }
        ram.add(ram_4);
        for (int i = 192; i < 256; i++) {
            ramNodes[i] = new DefaultMutableTreeNode(regarr[i]);
            ram_4.add(ramNodes[i]);
        }

        alu.add(alu_op);
        alu.add(alu_res);
        // alu_out is boxed into a node once here, so this leaf shows the value passed at
        // construction, not later ALU results.
        alu_res.add(new DefaultMutableTreeNode(alu_out ));

        abl.add(cnt_cw);
        abl.add(cnt_mc);

        DefaultMutableTreeNode head_pc = new DefaultMutableTreeNode("Program Counter");
        DefaultMutableTreeNode head_acc = new DefaultMutableTreeNode("Akkumulator");
        DefaultMutableTreeNode head_b = new DefaultMutableTreeNode("Register B");
        DefaultMutableTreeNode head_z = new DefaultMutableTreeNode("Register Z");
        DefaultMutableTreeNode head_mar = new DefaultMutableTreeNode("MAR");
        DefaultMutableTreeNode head_out = new DefaultMutableTreeNode("Output Register");
        DefaultMutableTreeNode head_flag = new DefaultMutableTreeNode("Flag Register");
        DefaultMutableTreeNode head_ir = new DefaultMutableTreeNode("Instruction Reg.");

        rega = new DefaultMutableTreeNode(Acc);
        regb = new DefaultMutableTreeNode(Rb);
        regz = new DefaultMutableTreeNode(Rz);
        regmar = new DefaultMutableTreeNode(Mar);
        regflag = new DefaultMutableTreeNode(Fr);
        // The control word and micro-step leaves start with empty labels.
        cw = new DefaultMutableTreeNode("");
        mc = new DefaultMutableTreeNode("");
        rego = new DefaultMutableTreeNode(Or);
        regi = new DefaultMutableTreeNode(Ir);
        head_pc.add(pc);
        reg.add(head_pc);
        head_acc.add(rega);
        head_b.add(regb);
        head_z.add(regz);
        head_mar.add(regmar);
        head_out.add(rego);
        head_flag.add(regflag);
        head_ir.add(regi);
        // After Program Counter, the Register branch lists MAR, then the accumulator, B, Z,
        // output, flag and instruction registers, following this add order.
        reg.add(head_mar);
        reg.add(head_acc);
        reg.add(head_b);
        reg.add(head_z);
        reg.add(head_out);
        reg.add(head_flag);
        reg.add(head_ir);
        cnt_cw.add(cw);
        cnt_mc.add(mc);


        initComponents();
    }

    private void initComponents() {

        jScrollPane1 = new JScrollPane();
        dctree = new JTree(root);
        dctree.setModel(dctree.getModel());
        jScrollPane1.setViewportView(dctree);

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // The scroll pane starts 166 pixels wide and can grow to fill the panel, with default gaps
        // on both sides; vertically it takes all the space between the gaps.
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.LEADING).add(layout.createSequentialGroup().addContainerGap().add(jScrollPane1, GroupLayout.DEFAULT_SIZE, 166, Short.MAX_VALUE).addContainerGap()));
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.LEADING).add(layout.createSequentialGroup().addContainerGap().add(jScrollPane1).addContainerGap()));
    }

    
}
