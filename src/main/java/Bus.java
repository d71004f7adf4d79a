/*
 * Shows a bus as a fixed 20x500 white panel of 69 LED cells in three columns of 23, and animates a
 * dark path across them while a writer holds the bus. Each constructor runs initComponents to
 * create and lay out the cells so that index i of every column sits on the same row. It then
 * gathers the columns into the arrays bl, blr and blr2 that the painting methods index. grab
 * stores the writer and, depending on dmode, blackens an end cell, a run in the middle column and
 * another end cell, sleeping clockwaittime milliseconds per cell. read forwards to the held
 * writer; release drops it, restores the tooltip and whitens every cell.
 */
import java.awt.Color;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

/**
 * A JPanel whose state is one optional writer, the display mode and delay that drive grab's
 * animation, and 69 cell components. No method here is synchronized, and grab blocks whichever
 * thread calls it for as long as the path takes to paint.
 */
public class Bus extends JPanel  {
	/**
	 * The writer that currently holds the bus; null means the bus is free, and then read prints a
	 * message and returns 0. grab overwrites it without looking at any previous value, and release
	 * sets it back to null.
	 */
	private BusWriter writer = null;
	/**
	 * Label used for the tooltip. Only the one-argument constructor assigns it, so with the
	 * no-argument constructor it stays null and the tooltip text becomes the word null.
	 */
	private String name;
	/**
	 * Colour for a lit cell. setRow, setRow2 and setRow3 paint with it, and only unsetRow paints a
	 * cell back to another colour.
	 */
	private Color BLACK = new Color(0,0,0);
	/**
	 * Colour for an unlit cell, applied to all 69 cells by unsetRow; the panel's own background is
	 * set separately in initComponents with Color.white, which has the same RGB value.
	 */
	private Color WHITE = new Color(255,255,255);
	/**
	 * The 69 cell components, all created in initComponents. Numbers 1 to 23 form the left column
	 * (bl), 24 to 46 the middle column (blr) and 47 to 69 the right column (blr2). Within each
	 * column a lower number sits higher on screen, so busLed1, busLed24 and busLed47 share the top
	 * row.
	 */
	private BusLed busLed1;
	private BusLed busLed10;
	private BusLed busLed11;
	private BusLed busLed12;
	private BusLed busLed13;
	private BusLed busLed14;
	private BusLed busLed15;
	private BusLed busLed16;
	private BusLed busLed17;
	private BusLed busLed18;
	private BusLed busLed19;
	private BusLed busLed2;
	private BusLed busLed20;
	private BusLed busLed21;
	private BusLed busLed22;
	private BusLed busLed23;
	private BusLed busLed24;
	private BusLed busLed25;
	private BusLed busLed26;
	private BusLed busLed27;
	private BusLed busLed28;
	private BusLed busLed29;
	private BusLed busLed3;
	private BusLed busLed30;
	private BusLed busLed31;
	private BusLed busLed32;
	private BusLed busLed33;
	private BusLed busLed34;
	private BusLed busLed35;
	private BusLed busLed36;
	private BusLed busLed37;
	private BusLed busLed38;
	private BusLed busLed39;
	private BusLed busLed4;
	private BusLed busLed40;
	private BusLed busLed41;
	private BusLed busLed42;
	private BusLed busLed43;
	private BusLed busLed44;
	private BusLed busLed45;
	private BusLed busLed46;
	private BusLed busLed47;
	private BusLed busLed48;
	private BusLed busLed49;
	private BusLed busLed5;
	private BusLed busLed50;
	private BusLed busLed51;
	private BusLed busLed52;
	private BusLed busLed53;
	private BusLed busLed54;
	private BusLed busLed55;
	private BusLed busLed56;
	private BusLed busLed57;
	private BusLed busLed58;
	private BusLed busLed59;
	private BusLed busLed6;
	private BusLed busLed60;
	private BusLed busLed61;
	private BusLed busLed62;
	private BusLed busLed63;
	private BusLed busLed64;
	private BusLed busLed65;
	private BusLed busLed66;
	private BusLed busLed67;
	private BusLed busLed68;
	private BusLed busLed69;
	private BusLed busLed7;
	private BusLed busLed8;
	private BusLed busLed9;
	
	/**
	 * Left column, busLed1 to busLed23 in top-to-bottom order; setRow indexes it, so its valid
	 * indices are 0 to 22.
	 */
	private BusLed bl[];
	/**
	 * Middle column, busLed24 to busLed46; setRow2 draws the vertical run of every grab path here,
	 * and row i of this array lines up with row i of bl and blr2.
	 */
	private BusLed blr[];
	/**
	 * Right column, busLed47 to busLed69, indexed by setRow3; unsetRow also walks it using bl's
	 * length, so all three arrays must keep 23 entries.
	 */
	private BusLed blr2[];
	
    /**
     * Builds a named bus; the name feeds the tooltip, and release later restores the tooltip to
     * exactly this name.
     */
    public Bus(String name) {
    	this.name = name;
    	
    	// Bounds set before any layout; a parent's layout manager generally replaces them using
    	// the 20x500 minimum, preferred and maximum sizes that initComponents sets.
    	setSize(10, 470); 
    	// Must come before the array literals below: until initComponents runs, every busLed field
    	// is null, so arrays built earlier would hold nulls and the first painting call would
    	// throw NullPointerException.
    	initComponents();
    	
    	// Index i of this array is the cell in row i of the left column, 0 at the top and 22 at
    	// the bottom, matching the vertical row groups built in initComponents.
    	BusLed blTmp[]  = {busLed1,busLed2,busLed3,busLed4,busLed5,busLed6,busLed7,busLed8,busLed9,busLed10,
    			busLed11,busLed12,busLed13,busLed14,busLed15,busLed16,busLed17,busLed18,busLed19,busLed20,
    			busLed21,busLed22,busLed23};
    	bl = blTmp;
    	
    	// Same row order for the middle column, so a run such as setRow2(0,7) covers the top eight
    	// rows.
    	BusLed blTmp2[]  = {busLed24,busLed25,busLed26,busLed27,busLed28,busLed29,busLed30,busLed31,busLed32,busLed33,
    			busLed34,busLed35,busLed36,busLed37,busLed38,busLed39,busLed40,busLed41,busLed42,busLed43,
    			busLed44,busLed45,busLed46};
    	blr = blTmp2;
    	
    	// Right column in the same order, so the three arrays share one row numbering and a path
    	// can turn from row r of one column into row r of another.
    	BusLed blTmp3[]  = {busLed47,busLed48,busLed49,busLed50,busLed51,busLed52,busLed53,busLed54,busLed55,busLed56,
    			busLed57,busLed58,busLed59,busLed60,busLed61,busLed62,busLed63,busLed64,busLed65,busLed66,
    			busLed67,busLed68,busLed69};
    	blr2 = blTmp3;
    	
    	// Starting tooltip; grab appends the writer to whatever tooltip text is current, and
    	// release resets it to this value.
    	setToolTipText("" + name);
    }

    /**
     * Builds an unnamed bus with the same cells, arrays and colours as the named constructor; name
     * stays null.
     */
    public Bus() { 
    	setSize(10, 470); 
    	initComponents();
    	
    	// The arrays are built only after initComponents, for the same reason as in the named
    	// constructor. The order in which bl, blr and blr2 are then assigned does not matter,
    	// because nothing reads them in between.
    	BusLed blTmp[]  = {busLed1,busLed2,busLed3,busLed4,busLed5,busLed6,busLed7,busLed8,busLed9,busLed10,
    			busLed11,busLed12,busLed13,busLed14,busLed15,busLed16,busLed17,busLed18,busLed19,busLed20,
    			busLed21,busLed22,busLed23};
    	BusLed blTmp2[]  = {busLed24,busLed25,busLed26,busLed27,busLed28,busLed29,busLed30,busLed31,busLed32,busLed33,
    			busLed34,busLed35,busLed36,busLed37,busLed38,busLed39,busLed40,busLed41,busLed42,busLed43,
    			busLed44,busLed45,busLed46};
    	BusLed blTmp3[]  = {busLed47,busLed48,busLed49,busLed50,busLed51,busLed52,busLed53,busLed54,busLed55,busLed56,
    			busLed57,busLed58,busLed59,busLed60,busLed61,busLed62,busLed63,busLed64,busLed65,busLed66,
    			busLed67,busLed68,busLed69};
    	bl = blTmp;
    	blr = blTmp2;
    	blr2 = blTmp3;
    	
    	// name has never been assigned here, so the concatenation yields the text null as the
    	// tooltip, and release puts that same text back.
    	setToolTipText("" + name);
    }
    
    /**
     * Creates all 69 cells, gives each an empty GroupLayout that fixes its preferred size at 13 by
     * 14 pixels, styles the panel, and arranges the cells in a grid of three columns and 23 rows.
     * Both constructors call it once, before they read any busLed field.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        // Each cell is a new BusLed. Every field must be assigned here, because the constructors
        // copy them into bl, blr and blr2 straight after this method returns.
        busLed1 = new BusLed();
        busLed2 = new BusLed();
        busLed3 = new BusLed();
        busLed4 = new BusLed();
        busLed5 = new BusLed();
        busLed6 = new BusLed();
        busLed7 = new BusLed();
        busLed8 = new BusLed();
        busLed9 = new BusLed();
        busLed10 = new BusLed();
        busLed11 = new BusLed();
        busLed12 = new BusLed();
        busLed13 = new BusLed();
        busLed14 = new BusLed();
        busLed15 = new BusLed();
        busLed16 = new BusLed();
        busLed17 = new BusLed();
        busLed18 = new BusLed();
        busLed19 = new BusLed();
        busLed20 = new BusLed();
        busLed21 = new BusLed();
        busLed22 = new BusLed();
        busLed23 = new BusLed();
        busLed24 = new BusLed();
        busLed25 = new BusLed();
        busLed26 = new BusLed();
        busLed27 = new BusLed();
        busLed28 = new BusLed();
        busLed29 = new BusLed();
        busLed30 = new BusLed();
        busLed31 = new BusLed();
        busLed32 = new BusLed();
        busLed33 = new BusLed();
        busLed34 = new BusLed();
        busLed35 = new BusLed();
        busLed36 = new BusLed();
        busLed37 = new BusLed();
        busLed38 = new BusLed();
        busLed39 = new BusLed();
        busLed40 = new BusLed();
        busLed41 = new BusLed();
        busLed42 = new BusLed();
        busLed43 = new BusLed();
        busLed44 = new BusLed();
        busLed45 = new BusLed();
        busLed46 = new BusLed();
        busLed47 = new BusLed();
        busLed48 = new BusLed();
        busLed49 = new BusLed();
        busLed50 = new BusLed();
        busLed51 = new BusLed();
        busLed52 = new BusLed();
        busLed53 = new BusLed();
        busLed54 = new BusLed();
        busLed55 = new BusLed();
        busLed56 = new BusLed();
        busLed57 = new BusLed();
        busLed58 = new BusLed();
        busLed59 = new BusLed();
        busLed60 = new BusLed();
        busLed61 = new BusLed();
        busLed62 = new BusLed();
        busLed63 = new BusLed();
        busLed64 = new BusLed();
        busLed65 = new BusLed();
        busLed66 = new BusLed();
        busLed67 = new BusLed();
        busLed68 = new BusLed();
        busLed69 = new BusLed();
        
        // Panel background, equal in RGB to the WHITE used to clear the cells.
        setBackground(Color.white);
        // Titled border with the fixed caption Bus, regardless of the name passed to the
        // constructor; its insets take space from the 20x500 area left for the cells.
        setBorder(BorderFactory.createTitledBorder("Bus"));
        // Minimum, preferred and maximum are all 20x500, so layout managers that honour these
        // sizes keep the panel at exactly that size whatever room they have.
        setMaximumSize(new Dimension(20, 500));
        setMinimumSize(new Dimension(20, 500));
        setPreferredSize(new Dimension(20, 500));
        // Every cell gets its own GroupLayout with no children and one gap per axis, so the two
        // gaps alone decide the cell's minimum, preferred and maximum size.
        GroupLayout busLed1Layout = new GroupLayout(busLed1);
        busLed1.setLayout(busLed1Layout);
        // A gap of minimum 0, preferred 13 and maximum Short.MAX_VALUE: the cell prefers a width
        // of 13 pixels but may shrink to nothing or grow without bound. The same pattern repeats
        // for every cell below.
        busLed1Layout.setHorizontalGroup(
            busLed1Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 13, Short.MAX_VALUE)
        );
        // Same idea vertically with a preferred height of 14, so each cell asks for 13 by 14
        // pixels before the panel layout places it.
        busLed1Layout.setVerticalGroup(
            busLed1Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 14, Short.MAX_VALUE)
        );
        GroupLayout busLed2Layout = new GroupLayout(busLed2);
        busLed2.setLayout(busLed2Layout);
        busLed2Layout.setHorizontalGroup(
            busLed2Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 13, Short.MAX_VALUE)
        );
        busLed2Layout.setVerticalGroup(
            busLed2Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 14, Short.MAX_VALUE)
        );
        GroupLayout busLed3Layout = new GroupLayout(busLed3);
        busLed3.setLayout(busLed3Layout);
        busLed3Layout.setHorizontalGroup(
            busLed3Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 13, Short.MAX_VALUE)
        );
        busLed3Layout.setVerticalGroup(
            busLed3Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 14, Short.MAX_VALUE)
        );
        GroupLayout busLed4Layout = new GroupLayout(busLed4);
        busLed4.setLayout(busLed4Layout);
        busLed4Layout.setHorizontalGroup(
            busLed4Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 13, Short.MAX_VALUE)
        );
        busLed4Layout.setVerticalGroup(
            busLed4Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 14, Short.MAX_VALUE)
        );
        GroupLayout busLed5Layout = new GroupLayout(busLed5);
        busLed5.setLayout(busLed5Layout);
        busLed5Layout.setHorizontalGroup(
            busLed5Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 13, Short.MAX_VALUE)
        );
        busLed5Layout.setVerticalGroup(
            busLed5Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 14, Short.MAX_VALUE)
        );
        GroupLayout busLed6Layout = new GroupLayout(busLed6);
        busLed6.setLayout(busLed6Layout);
        busLed6Layout.setHorizontalGroup(
            busLed6Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 13, Short.MAX_VALUE)
        );
        busLed6Layout.setVerticalGroup(
            busLed6Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 14, Short.MAX_VALUE)
        );
        GroupLayout busLed7Layout = new GroupLayout(busLed7);
        busLed7.setLayout(busLed7Layout);
        busLed7Layout.setHorizontalGroup(
            busLed7Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 13, Short.MAX_VALUE)
        );
        busLed7Layout.setVerticalGroup(
            busLed7Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 14, Short.MAX_VALUE)
        );
        GroupLayout busLed8Layout = new GroupLayout(busLed8);
        busLed8.setLayout(busLed8Layout);
        busLed8Layout.setHorizontalGroup(
            busLed8Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 13, Short.MAX_VALUE)
        );
        busLed8Layout.setVerticalGroup(
            busLed8Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 14, Short.MAX_VALUE)
        );
        GroupLayout busLed9Layout = new GroupLayout(busLed9);
        busLed9.setLayout(busLed9Layout);
        busLed9Layout.setHorizontalGroup(
            busLed9Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 13, Short.MAX_VALUE)
        );
        busLed9Layout.setVerticalGroup(
            busLed9Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 14, Short.MAX_VALUE)
        );
        GroupLayout busLed10Layout = new GroupLayout(busLed10);
        busLed10.setLayout(busLed10Layout);
        busLed10Layout.setHorizontalGroup(
            busLed10Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 13, Short.MAX_VALUE)
        );
        busLed10Layout.setVerticalGroup(
            busLed10Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 14, Short.MAX_VALUE)
        );
        GroupLayout busLed11Layout = new GroupLayout(busLed11);
        busLed11.setLayout(busLed11Layout);
        busLed11Layout.setHorizontalGroup(
            busLed11Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 13, Short.MAX_VALUE)
        );
        busLed11Layout.setVerticalGroup(
            busLed11Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 14, Short.MAX_VALUE)
        );
        GroupLayout busLed12Layout = new GroupLayout(busLed12);
        busLed12.setLayout(busLed12Layout);
        busLed12Layout.setHorizontalGroup(
            busLed12Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 13, Short.MAX_VALUE)
        );
        busLed12Layout.setVerticalGroup(
            busLed12Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 14, Short.MAX_VALUE)
        );
        GroupLayout busLed13Layout = new GroupLayout(busLed13);
        busLed13.setLayout(busLed13Layout);
        busLed13Layout.setHorizontalGroup(
            busLed13Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 13, Short.MAX_VALUE)
        );
        busLed13Layout.setVerticalGroup(
            busLed13Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 14, Short.MAX_VALUE)
        );
        GroupLayout busLed14Layout = new GroupLayout(busLed14);
        busLed14.setLayout(busLed14Layout);
        busLed14Layout.setHorizontalGroup(
            busLed14Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 13, Short.MAX_VALUE)
        );
        busLed14Layout.setVerticalGroup(
            busLed14Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 14, Short.MAX_VALUE)
        );
        GroupLayout busLed15Layout = new GroupLayout(busLed15);
        busLed15.setLayout(busLed15Layout);
        busLed15Layout.setHorizontalGroup(
            busLed15Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 13, Short.MAX_VALUE)
        );
        busLed15Layout.setVerticalGroup(
            busLed15Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 14, Short.MAX_VALUE)
        );
        GroupLayout busLed16Layout = new GroupLayout(busLed16);
        busLed16.setLayout(busLed16Layout);
        busLed16Layout.setHorizontalGroup(
            busLed16Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 13, Short.MAX_VALUE)
        );
        busLed16Layout.setVerticalGroup(
            busLed16Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 14, Short.MAX_VALUE)
        );
        GroupLayout busLed17Layout = new GroupLayout(busLed17);
        busLed17.setLayout(busLed17Layout);
        busLed17Layout.setHorizontalGroup(
            busLed17Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 13, Short.MAX_VALUE)
        );
        busLed17Layout.setVerticalGroup(
            busLed17Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 14, Short.MAX_VALUE)
        );
        GroupLayout busLed18Layout = new GroupLayout(busLed18);
        busLed18.setLayout(busLed18Layout);
        busLed18Layout.setHorizontalGroup(
            busLed18Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 13, Short.MAX_VALUE)
        );
        busLed18Layout.setVerticalGroup(
            busLed18Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 14, Short.MAX_VALUE)
        );
        GroupLayout busLed19Layout = new GroupLayout(busLed19);
        busLed19.setLayout(busLed19Layout);
        busLed19Layout.setHorizontalGroup(
            busLed19Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 13, Short.MAX_VALUE)
        );
        busLed19Layout.setVerticalGroup(
            busLed19Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 14, Short.MAX_VALUE)
        );
        GroupLayout busLed20Layout = new GroupLayout(busLed20);
        busLed20.setLayout(busLed20Layout);
        busLed20Layout.setHorizontalGroup(
            busLed20Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 13, Short.MAX_VALUE)
        );
        busLed20Layout.setVerticalGroup(
            busLed20Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 14, Short.MAX_VALUE)
        );
        GroupLayout busLed21Layout = new GroupLayout(busLed21);
        busLed21.setLayout(busLed21Layout);
        busLed21Layout.setHorizontalGroup(
            busLed21Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 13, Short.MAX_VALUE)
        );
        busLed21Layout.setVerticalGroup(
            busLed21Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 14, Short.MAX_VALUE)
        );
        GroupLayout busLed22Layout = new GroupLayout(busLed22);
        busLed22.setLayout(busLed22Layout);
        busLed22Layout.setHorizontalGroup(
            busLed22Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 13, Short.MAX_VALUE)
        );
        busLed22Layout.setVerticalGroup(
            busLed22Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 14, Short.MAX_VALUE)
        );
        // busLed23 is the last cell of the left column and becomes the bottom entry of bl, index
        // 22.
        GroupLayout busLed23Layout = new GroupLayout(busLed23);
        busLed23.setLayout(busLed23Layout);
        busLed23Layout.setHorizontalGroup(
            busLed23Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 13, Short.MAX_VALUE)
        );
        busLed23Layout.setVerticalGroup(
            busLed23Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 14, Short.MAX_VALUE)
        );
        // busLed24 starts the middle column, so it becomes blr[0] and sits in the top row next to
        // busLed1.
        GroupLayout busLed24Layout = new GroupLayout(busLed24);
        busLed24.setLayout(busLed24Layout);
        busLed24Layout.setHorizontalGroup(
            busLed24Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 13, Short.MAX_VALUE)
        );
        busLed24Layout.setVerticalGroup(
            busLed24Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 14, Short.MAX_VALUE)
        );
        GroupLayout busLed25Layout = new GroupLayout(busLed25);
        busLed25.setLayout(busLed25Layout);
        busLed25Layout.setHorizontalGroup(
            busLed25Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 13, Short.MAX_VALUE)
        );
        busLed25Layout.setVerticalGroup(
            busLed25Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 14, Short.MAX_VALUE)
        );
        GroupLayout busLed26Layout = new GroupLayout(busLed26);
        busLed26.setLayout(busLed26Layout);
        busLed26Layout.setHorizontalGroup(
            busLed26Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 13, Short.MAX_VALUE)
        );
        busLed26Layout.setVerticalGroup(
            busLed26Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 14, Short.MAX_VALUE)
        );
        GroupLayout busLed27Layout = new GroupLayout(busLed27);
        busLed27.setLayout(busLed27Layout);
        busLed27Layout.setHorizontalGroup(
            busLed27Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 13, Short.MAX_VALUE)
        );
        busLed27Layout.setVerticalGroup(
            busLed27Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 14, Short.MAX_VALUE)
        );
        GroupLayout busLed28Layout = new GroupLayout(busLed28);
        busLed28.setLayout(busLed28Layout);
        busLed28Layout.setHorizontalGroup(
            busLed28Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 13, Short.MAX_VALUE)
        );
        busLed28Layout.setVerticalGroup(
            busLed28Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 14, Short.MAX_VALUE)
        );
        GroupLayout busLed29Layout = new GroupLayout(busLed29);
        busLed29.setLayout(busLed29Layout);
        busLed29Layout.setHorizontalGroup(
            busLed29Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 13, Short.MAX_VALUE)
        );
        busLed29Layout.setVerticalGroup(
            busLed29Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 14, Short.MAX_VALUE)
        );
        GroupLayout busLed30Layout = new GroupLayout(busLed30);
        busLed30.setLayout(busLed30Layout);
        busLed30Layout.setHorizontalGroup(
            busLed30Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 13, Short.MAX_VALUE)
        );
        busLed30Layout.setVerticalGroup(
            busLed30Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 14, Short.MAX_VALUE)
        );
        GroupLayout busLed31Layout = new GroupLayout(busLed31);
        busLed31.setLayout(busLed31Layout);
        busLed31Layout.setHorizontalGroup(
            busLed31Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 13, Short.MAX_VALUE)
        );
        busLed31Layout.setVerticalGroup(
            busLed31Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 14, Short.MAX_VALUE)
        );
        GroupLayout busLed32Layout = new GroupLayout(busLed32);
        busLed32.setLayout(busLed32Layout);
        busLed32Layout.setHorizontalGroup(
            busLed32Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 13, Short.MAX_VALUE)
        );
        busLed32Layout.setVerticalGroup(
            busLed32Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 14, Short.MAX_VALUE)
        );
        GroupLayout busLed33Layout = new GroupLayout(busLed33);
        busLed33.setLayout(busLed33Layout);
        busLed33Layout.setHorizontalGroup(
            busLed33Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 13, Short.MAX_VALUE)
        );
        busLed33Layout.setVerticalGroup(
            busLed33Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 14, Short.MAX_VALUE)
        );
        GroupLayout busLed34Layout = new GroupLayout(busLed34);
        busLed34.setLayout(busLed34Layout);
        busLed34Layout.setHorizontalGroup(
            busLed34Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 13, Short.MAX_VALUE)
        );
        busLed34Layout.setVerticalGroup(
            busLed34Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 14, Short.MAX_VALUE)
        );
        GroupLayout busLed35Layout = new GroupLayout(busLed35);
        busLed35.setLayout(busLed35Layout);
        busLed35Layout.setHorizontalGroup(
            busLed35Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 13, Short.MAX_VALUE)
        );
        busLed35Layout.setVerticalGroup(
            busLed35Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 14, Short.MAX_VALUE)
        );
        GroupLayout busLed36Layout = new GroupLayout(busLed36);
        busLed36.setLayout(busLed36Layout);
        busLed36Layout.setHorizontalGroup(
            busLed36Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 13, Short.MAX_VALUE)
        );
        busLed36Layout.setVerticalGroup(
            busLed36Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 14, Short.MAX_VALUE)
        );
        GroupLayout busLed37Layout = new GroupLayout(busLed37);
        busLed37.setLayout(busLed37Layout);
        busLed37Layout.setHorizontalGroup(
            busLed37Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 13, Short.MAX_VALUE)
        );
        busLed37Layout.setVerticalGroup(
            busLed37Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 14, Short.MAX_VALUE)
        );
        GroupLayout busLed38Layout = new GroupLayout(busLed38);
        busLed38.setLayout(busLed38Layout);
        busLed38Layout.setHorizontalGroup(
            busLed38Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 13, Short.MAX_VALUE)
        );
        busLed38Layout.setVerticalGroup(
            busLed38Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 14, Short.MAX_VALUE)
        );
        GroupLayout busLed39Layout = new GroupLayout(busLed39);
        busLed39.setLayout(busLed39Layout);
        busLed39Layout.setHorizontalGroup(
            busLed39Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 13, Short.MAX_VALUE)
        );
        busLed39Layout.setVerticalGroup(
            busLed39Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 14, Short.MAX_VALUE)
        );
        GroupLayout busLed40Layout = new GroupLayout(busLed40);
        busLed40.setLayout(busLed40Layout);
        busLed40Layout.setHorizontalGroup(
            busLed40Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 13, Short.MAX_VALUE)
        );
        busLed40Layout.setVerticalGroup(
            busLed40Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 14, Short.MAX_VALUE)
        );
        GroupLayout busLed41Layout = new GroupLayout(busLed41);
        busLed41.setLayout(busLed41Layout);
        busLed41Layout.setHorizontalGroup(
            busLed41Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 13, Short.MAX_VALUE)
        );
        busLed41Layout.setVerticalGroup(
            busLed41Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 14, Short.MAX_VALUE)
        );
        GroupLayout busLed42Layout = new GroupLayout(busLed42);
        busLed42.setLayout(busLed42Layout);
        busLed42Layout.setHorizontalGroup(
            busLed42Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 13, Short.MAX_VALUE)
        );
        busLed42Layout.setVerticalGroup(
            busLed42Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 14, Short.MAX_VALUE)
        );
        GroupLayout busLed43Layout = new GroupLayout(busLed43);
        busLed43.setLayout(busLed43Layout);
        busLed43Layout.setHorizontalGroup(
            busLed43Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 13, Short.MAX_VALUE)
        );
        busLed43Layout.setVerticalGroup(
            busLed43Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 14, Short.MAX_VALUE)
        );
        GroupLayout busLed44Layout = new GroupLayout(busLed44);
        busLed44.setLayout(busLed44Layout);
        busLed44Layout.setHorizontalGroup(
            busLed44Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 13, Short.MAX_VALUE)
        );
        busLed44Layout.setVerticalGroup(
            busLed44Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 14, Short.MAX_VALUE)
        );
        GroupLayout busLed45Layout = new GroupLayout(busLed45);
        busLed45.setLayout(busLed45Layout);
        busLed45Layout.setHorizontalGroup(
            busLed45Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 13, Short.MAX_VALUE)
        );
        busLed45Layout.setVerticalGroup(
            busLed45Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 14, Short.MAX_VALUE)
        );
        GroupLayout busLed46Layout = new GroupLayout(busLed46);
        busLed46.setLayout(busLed46Layout);
        busLed46Layout.setHorizontalGroup(
            busLed46Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 13, Short.MAX_VALUE)
        );
        busLed46Layout.setVerticalGroup(
            busLed46Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 14, Short.MAX_VALUE)
        );
        // busLed47 starts the right column and becomes blr2[0]; the layouts from here to busLed69
        // repeat the same 13 by 14 sizing.
        GroupLayout busLed47Layout = new GroupLayout(busLed47);
        busLed47.setLayout(busLed47Layout);
        busLed47Layout.setHorizontalGroup(
            busLed47Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 13, Short.MAX_VALUE)
        );
        busLed47Layout.setVerticalGroup(
            busLed47Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 14, Short.MAX_VALUE)
        );
        GroupLayout busLed48Layout = new GroupLayout(busLed48);
        busLed48.setLayout(busLed48Layout);
        busLed48Layout.setHorizontalGroup(
            busLed48Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 13, Short.MAX_VALUE)
        );
        busLed48Layout.setVerticalGroup(
            busLed48Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 14, Short.MAX_VALUE)
        );
        GroupLayout busLed49Layout = new GroupLayout(busLed49);
        busLed49.setLayout(busLed49Layout);
        busLed49Layout.setHorizontalGroup(
            busLed49Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 13, Short.MAX_VALUE)
        );
        busLed49Layout.setVerticalGroup(
            busLed49Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 14, Short.MAX_VALUE)
        );
        GroupLayout busLed50Layout = new GroupLayout(busLed50);
        busLed50.setLayout(busLed50Layout);
        busLed50Layout.setHorizontalGroup(
            busLed50Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 13, Short.MAX_VALUE)
        );
        busLed50Layout.setVerticalGroup(
            busLed50Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 14, Short.MAX_VALUE)
        );
        GroupLayout busLed51Layout = new GroupLayout(busLed51);
        busLed51.setLayout(busLed51Layout);
        busLed51Layout.setHorizontalGroup(
            busLed51Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 13, Short.MAX_VALUE)
        );
        busLed51Layout.setVerticalGroup(
            busLed51Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 14, Short.MAX_VALUE)
        );
        GroupLayout busLed52Layout = new GroupLayout(busLed52);
        busLed52.setLayout(busLed52Layout);
        busLed52Layout.setHorizontalGroup(
            busLed52Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 13, Short.MAX_VALUE)
        );
        busLed52Layout.setVerticalGroup(
            busLed52Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 14, Short.MAX_VALUE)
        );
        GroupLayout busLed53Layout = new GroupLayout(busLed53);
        busLed53.setLayout(busLed53Layout);
        busLed53Layout.setHorizontalGroup(
            busLed53Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 13, Short.MAX_VALUE)
        );
        busLed53Layout.setVerticalGroup(
            busLed53Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 14, Short.MAX_VALUE)
        );
        GroupLayout busLed54Layout = new GroupLayout(busLed54);
        busLed54.setLayout(busLed54Layout);
        busLed54Layout.setHorizontalGroup(
            busLed54Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 13, Short.MAX_VALUE)
        );
        busLed54Layout.setVerticalGroup(
            busLed54Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 14, Short.MAX_VALUE)
        );
        GroupLayout busLed55Layout = new GroupLayout(busLed55);
        busLed55.setLayout(busLed55Layout);
        busLed55Layout.setHorizontalGroup(
            busLed55Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 13, Short.MAX_VALUE)
        );
        busLed55Layout.setVerticalGroup(
            busLed55Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 14, Short.MAX_VALUE)
        );
        GroupLayout busLed56Layout = new GroupLayout(busLed56);
        busLed56.setLayout(busLed56Layout);
        busLed56Layout.setHorizontalGroup(
            busLed56Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 13, Short.MAX_VALUE)
        );
        busLed56Layout.setVerticalGroup(
            busLed56Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 14, Short.MAX_VALUE)
        );
        GroupLayout busLed57Layout = new GroupLayout(busLed57);
        busLed57.setLayout(busLed57Layout);
        busLed57Layout.setHorizontalGroup(
            busLed57Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 13, Short.MAX_VALUE)
        );
        busLed57Layout.setVerticalGroup(
            busLed57Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 14, Short.MAX_VALUE)
        );
        GroupLayout busLed58Layout = new GroupLayout(busLed58);
        busLed58.setLayout(busLed58Layout);
        busLed58Layout.setHorizontalGroup(
            busLed58Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 13, Short.MAX_VALUE)
        );
        busLed58Layout.setVerticalGroup(
            busLed58Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 14, Short.MAX_VALUE)
        );
        GroupLayout busLed59Layout = new GroupLayout(busLed59);
        busLed59.setLayout(busLed59Layout);
        busLed59Layout.setHorizontalGroup(
            busLed59Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 13, Short.MAX_VALUE)
        );
        busLed59Layout.setVerticalGroup(
            busLed59Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 14, Short.MAX_VALUE)
        );
        GroupLayout busLed60Layout = new GroupLayout(busLed60);
        busLed60.setLayout(busLed60Layout);
        busLed60Layout.setHorizontalGroup(
            busLed60Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 13, Short.MAX_VALUE)
        );
        busLed60Layout.setVerticalGroup(
            busLed60Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 14, Short.MAX_VALUE)
        );
        GroupLayout busLed61Layout = new GroupLayout(busLed61);
        busLed61.setLayout(busLed61Layout);
        busLed61Layout.setHorizontalGroup(
            busLed61Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 13, Short.MAX_VALUE)
        );
        busLed61Layout.setVerticalGroup(
            busLed61Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 14, Short.MAX_VALUE)
        );
        GroupLayout busLed62Layout = new GroupLayout(busLed62);
        busLed62.setLayout(busLed62Layout);
        busLed62Layout.setHorizontalGroup(
            busLed62Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 13, Short.MAX_VALUE)
        );
        busLed62Layout.setVerticalGroup(
            busLed62Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 14, Short.MAX_VALUE)
        );
        GroupLayout busLed63Layout = new GroupLayout(busLed63);
        busLed63.setLayout(busLed63Layout);
        busLed63Layout.setHorizontalGroup(
            busLed63Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 13, Short.MAX_VALUE)
        );
        busLed63Layout.setVerticalGroup(
            busLed63Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 14, Short.MAX_VALUE)
        );
        GroupLayout busLed64Layout = new GroupLayout(busLed64);
        busLed64.setLayout(busLed64Layout);
        busLed64Layout.setHorizontalGroup(
            busLed64Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 13, Short.MAX_VALUE)
        );
        busLed64Layout.setVerticalGroup(
            busLed64Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 14, Short.MAX_VALUE)
        );
        GroupLayout busLed65Layout = new GroupLayout(busLed65);
        busLed65.setLayout(busLed65Layout);
        busLed65Layout.setHorizontalGroup(
            busLed65Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 13, Short.MAX_VALUE)
        );
        busLed65Layout.setVerticalGroup(
            busLed65Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 14, Short.MAX_VALUE)
        );
        GroupLayout busLed66Layout = new GroupLayout(busLed66);
        busLed66.setLayout(busLed66Layout);
        busLed66Layout.setHorizontalGroup(
            busLed66Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 13, Short.MAX_VALUE)
        );
        busLed66Layout.setVerticalGroup(
            busLed66Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 14, Short.MAX_VALUE)
        );
        GroupLayout busLed67Layout = new GroupLayout(busLed67);
        busLed67.setLayout(busLed67Layout);
        busLed67Layout.setHorizontalGroup(
            busLed67Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 13, Short.MAX_VALUE)
        );
        busLed67Layout.setVerticalGroup(
            busLed67Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 14, Short.MAX_VALUE)
        );
        GroupLayout busLed68Layout = new GroupLayout(busLed68);
        busLed68.setLayout(busLed68Layout);
        busLed68Layout.setHorizontalGroup(
            busLed68Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 13, Short.MAX_VALUE)
        );
        busLed68Layout.setVerticalGroup(
            busLed68Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 14, Short.MAX_VALUE)
        );
        GroupLayout busLed69Layout = new GroupLayout(busLed69);
        busLed69.setLayout(busLed69Layout);
        busLed69Layout.setHorizontalGroup(
            busLed69Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 13, Short.MAX_VALUE)
        );
        busLed69Layout.setVerticalGroup(
            busLed69Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 14, Short.MAX_VALUE)
        );
        // The panel's own GroupLayout positions all the cells. It comes after the per-cell
        // layouts, which only size each cell.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // Horizontally: after a container gap comes a block of 23 rows, each holding a left-column
        // cell, a gap and the middle-column cell of the same row. A related gap and one parallel
        // group stacking all right-column cells follow, then a closing container gap. The rows for
        // busLed2, busLed3 and busLed12 use a preferred gap of 36 pixels that may stretch; the
        // others use the default related gap.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                    .add(layout.createSequentialGroup()
                        .add(busLed1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(busLed24, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .add(layout.createSequentialGroup()
                        .add(busLed2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED, 36, Short.MAX_VALUE)
                        .add(busLed25, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .add(layout.createSequentialGroup()
                        .add(busLed3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED, 36, Short.MAX_VALUE)
                        .add(busLed26, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .add(layout.createSequentialGroup()
                        .add(busLed4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(busLed27, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .add(layout.createSequentialGroup()
                        .add(busLed6, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(busLed29, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .add(layout.createSequentialGroup()
                        .add(busLed7, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(busLed30, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .add(layout.createSequentialGroup()
                        .add(busLed10, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(busLed33, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .add(layout.createSequentialGroup()
                        .add(busLed11, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(busLed34, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .add(layout.createSequentialGroup()
                        .add(busLed12, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED, 36, Short.MAX_VALUE)
                        .add(busLed35, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .add(layout.createSequentialGroup()
                        .add(busLed13, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(busLed36, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .add(layout.createSequentialGroup()
                        .add(busLed14, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(busLed37, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .add(layout.createSequentialGroup()
                        .add(busLed15, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(busLed38, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .add(layout.createSequentialGroup()
                        .add(busLed16, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(busLed39, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .add(layout.createSequentialGroup()
                        .add(busLed17, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(busLed40, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .add(layout.createSequentialGroup()
                        .add(busLed18, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(busLed41, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .add(layout.createSequentialGroup()
                        .add(busLed19, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(busLed42, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .add(layout.createSequentialGroup()
                        .add(busLed20, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(busLed43, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .add(layout.createSequentialGroup()
                        .add(busLed21, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(busLed44, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .add(layout.createSequentialGroup()
                        .add(busLed22, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(busLed45, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .add(layout.createSequentialGroup()
                        .add(busLed23, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(busLed46, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .add(layout.createSequentialGroup()
                        .add(busLed5, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(busLed28, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .add(layout.createSequentialGroup()
                        .add(busLed8, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(busLed31, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .add(layout.createSequentialGroup()
                        .add(busLed9, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(busLed32, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                    .add(busLed69, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(busLed68, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(busLed67, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(busLed66, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(busLed65, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(busLed64, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(busLed63, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(busLed62, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(busLed61, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(busLed60, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(busLed59, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(busLed58, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(busLed57, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(busLed56, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(busLed55, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(busLed54, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(busLed53, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(busLed52, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(busLed51, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(busLed50, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(busLed49, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(busLed48, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(busLed47, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );
        // Vertically: 23 rows from the top, each a parallel group holding the cells with the same
        // index in bl, blr and blr2, separated by related gaps. Rows 4 and 5 and rows 20 and 21,
        // counting from 0, are paired in non-resizable groups where the left column keeps a fixed
        // gap but the other two columns may stretch theirs. The final container gap may grow
        // without bound, so spare height collects below the last row.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(GroupLayout.TRAILING)
                    .add(busLed47, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(busLed24, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(busLed1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                    .add(GroupLayout.TRAILING, busLed2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(GroupLayout.TRAILING, busLed25, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(GroupLayout.TRAILING, busLed48, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                    .add(GroupLayout.TRAILING, busLed3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(GroupLayout.TRAILING, busLed26, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(GroupLayout.TRAILING, busLed49, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                    .add(GroupLayout.TRAILING, busLed4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(GroupLayout.TRAILING, busLed27, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(GroupLayout.TRAILING, busLed50, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout.createParallelGroup(GroupLayout.TRAILING, false)
                    .add(layout.createSequentialGroup()
                        .add(busLed51, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .add(busLed52, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .add(layout.createSequentialGroup()
                        .add(busLed5, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(busLed6, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .add(layout.createSequentialGroup()
                        .add(busLed28, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .add(busLed29, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                    .add(GroupLayout.TRAILING, busLed7, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(GroupLayout.TRAILING, busLed30, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(GroupLayout.TRAILING, busLed53, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                    .add(GroupLayout.TRAILING, busLed8, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(GroupLayout.TRAILING, busLed31, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(GroupLayout.TRAILING, busLed54, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                    .add(GroupLayout.TRAILING, busLed9, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(GroupLayout.TRAILING, busLed32, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(GroupLayout.TRAILING, busLed55, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                    .add(GroupLayout.TRAILING, busLed10, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(GroupLayout.TRAILING, busLed33, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(GroupLayout.TRAILING, busLed56, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                    .add(GroupLayout.TRAILING, busLed11, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(GroupLayout.TRAILING, busLed34, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(GroupLayout.TRAILING, busLed57, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                    .add(GroupLayout.TRAILING, busLed12, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(GroupLayout.TRAILING, busLed35, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(GroupLayout.TRAILING, busLed58, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                    .add(GroupLayout.TRAILING, busLed13, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(GroupLayout.TRAILING, busLed36, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(GroupLayout.TRAILING, busLed59, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                    .add(GroupLayout.TRAILING, busLed14, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(GroupLayout.TRAILING, busLed37, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(GroupLayout.TRAILING, busLed60, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                    .add(GroupLayout.TRAILING, busLed15, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(GroupLayout.TRAILING, busLed38, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(GroupLayout.TRAILING, busLed61, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                    .add(GroupLayout.TRAILING, busLed16, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(GroupLayout.TRAILING, busLed39, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(GroupLayout.TRAILING, busLed62, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                    .add(GroupLayout.TRAILING, busLed40, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(GroupLayout.TRAILING, busLed17, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(GroupLayout.TRAILING, busLed63, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                    .add(GroupLayout.TRAILING, busLed18, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(GroupLayout.TRAILING, busLed41, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(GroupLayout.TRAILING, busLed64, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                    .add(GroupLayout.TRAILING, busLed19, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(GroupLayout.TRAILING, busLed42, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(GroupLayout.TRAILING, busLed65, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                    .add(busLed20, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(busLed43, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(busLed66, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout.createParallelGroup(GroupLayout.TRAILING, false)
                    .add(layout.createSequentialGroup()
                        .add(busLed67, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .add(busLed68, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .add(layout.createSequentialGroup()
                        .add(busLed21, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(busLed22, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .add(layout.createSequentialGroup()
                        .add(busLed44, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .add(busLed45, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                    .add(busLed69, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(busLed46, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(busLed23, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
    }//GEN-END:initComponents

    
    /**
     * Selects the path grab draws. The starting value 0, and any value outside 1 to 9, lights
     * nothing, though grab still stores the writer and extends the tooltip.
     */
    private int dmode = 0;
    private int paintopt = 0;
    /**
     * Pause in milliseconds after each cell is blackened; with the default 100, a path of n cells
     * keeps grab busy for about n times 100 ms. A negative value makes Thread.sleep throw
     * IllegalArgumentException, which the painting loops catch, so the cells then appear with no
     * pause.
     */
    private int clockwaittime = 100;
    
    //------------------------------------------------------------------
    // public void grab(BusWriter busWriter)
    // takes the writer and lights the path chosen by dmode
    //------------------------------------------------------------------
    public  void grab(BusWriter busWriter) {
    	// Stored before any painting, so a read on another thread already gets this writer's value
    	// while the path is still being drawn. A writer held before is replaced without clearing
    	// the cells it had lit.
    	writer = busWriter;
    	
	    // dmode 1: left cell at row 0, middle column rows 0 to 7 going down, then left cell at row
	    // 7; 1 + 8 + 1 = 10 cells, about one second at the default 100 ms.
	    if( dmode == 1 ) {
	    	setRow(0,0);
	    	setRow2(0,7);
			setRow(7,7);
	    }
	    else if( dmode == 2 ) {
	    	// dmode 2 is the mirror on the right side: from right row 7, up the middle column to
	    	// row 0, into right row 0. setRow2(7,0) takes the descending branch; again 10 cells.
	    	setRow3(7,7);
	    	setRow2(7,0);
			setRow3(0,0);
	    }	
	    else if( dmode == 3 ) {
	    	// dmode 3: right row 0, middle rows 0 to 14, left row 14, so the path crosses from the
	    	// right column to the left one; 1 + 15 + 1 = 17 cells, about 1.7 s.
	    	setRow3(0,0);
	    	setRow2(0,14);
			setRow(14,14);
	    }
	    else if( dmode == 4 ) {
	    	// dmode 4 spans the whole middle column: right row 0, middle rows 0 to 22, right row
	    	// 22. That is 25 cells, about 2.5 s, the longest path among these modes.
	    	setRow3(0,0);
	    	setRow2(0,22);
	    	setRow3(22,22);
	    }
	    else if( dmode == 5 ) {
	    	// dmode 5 starts at left row 14 and climbs. setRow2(14,4) walks indices 14, 13, down
	    	// to 4, which is 11 cells, and the path ends at left row 4; 13 cells in total.
	    	setRow(14,14);
	    	setRow2(14,4);
	    	setRow(4,4);
	    }
	    else if( dmode == 8 ) {
	    	// dmode 8 follows the same climb as dmode 5 but ends in the right column at row 4
	    	// instead of the left.
	    	setRow(14,14);
	    	setRow2(14,4);
	    	setRow3(4,4);
	    }
	    else if( dmode == 6 ) {
	    	// dmode 6: left row 14, middle rows 14 up to 0 (15 cells), then right row 0; 17 cells
	    	// in total.
	    	setRow(14,14);
	    	setRow2(14,0);
			setRow3(0,0);
	    }
	    else if( dmode == 7 ) {
	    	// dmode 7 is the shortest path: left row 14, middle rows 14, 13 and 12, then right row
	    	// 12; 5 cells, about half a second.
	    	setRow(14,14);
	    	setRow2(14,12);
			setRow3(12,12);
	    }
	    else if( dmode == 9 ) {
	    	// dmode 9 matches dmode 6 but ends back in the left column at row 0.
	    	setRow(14,14);
	    	setRow2(14,0);
    		setRow(0,0);
	    }
    	// Runs only after the whole path has been painted. The writer is appended to the current
    	// tooltip text, so two grabs without a release in between leave both writers in the text
    	// until release resets it to the name.
    	setToolTipText(getToolTipText()+" enthaelt "+busWriter);
	}
    
    //------------------------------------------------------------------
    // public void release()
    // drops the writer and clears all rows
    //------------------------------------------------------------------
    public void release() {
    	// Frees the bus: later reads print the null-read message and return 0 until the next grab.
    	writer = null;
		// Restores the tooltip set in the constructor, discarding every writer text appended by
		// grab.
		setToolTipText(""+name);
    	// Clears all 69 cells at once with no pause, so whatever one or more earlier grabs left
    	// black disappears together. This is the only place cells return to white.
    	unsetRow();
    
	}
    
    //------------------------------------------------------------------
    // public int read()
    // returns the current writer's value, 0 if nothing is on the bus
    //------------------------------------------------------------------
    public int read() {
    	// A read with no writer still returns normally: it logs to standard output and yields 0,
    	// so the result alone cannot tell an empty bus from a writer whose value is 0.
    	if( writer == null ) {
    		System.out.println("bus null read!");
    		return 0;
    	}
    	
    	// Delegates each call to the held writer, so the result is whatever BusWriter.read returns
    	// at that moment; the bus itself stores no value.
    	return writer.read();
    }
    
    //------------------------------------------------------------------
    // public void setRow(int from, int to)
    // paints row 1
    //------------------------------------------------------------------
    public void setRow(int from, int to) {
    	// Direction comes from the endpoints: if from is less than to, the loop walks down the
    	// column by increasing index; otherwise it walks up. When from equals to, the second
    	// branch paints exactly one cell. Both ends are inclusive and must lie in 0 to 22;
    	// otherwise the array access throws ArrayIndexOutOfBoundsException after any earlier cells
    	// have already been painted.
    	if(from<to) {
		    for(int i=from;i<=to;i++) {
		    	bl[i].setBackground(BLACK);
		    	// The sleep after each cell gives the animation its pace and blocks the calling
		    	// thread. Any exception from it is ignored, so an interrupt only cuts the current
		    	// pause short and the loop carries on.
		    	try {
		    		Thread.sleep(clockwaittime);
				} catch(Exception ouch) {}
		    }
    	}
    	else {
		    // Upward walk; for example, setRow(7,0) paints indices 7, 6, down to 0, eight cells.
		    for(int i=from;i>=to;i--) {
		    	bl[i].setBackground(BLACK);
		    	try {
		    		Thread.sleep(clockwaittime);
				} catch(Exception ouch) {}
		    }
    	}
    }
    
    //------------------------------------------------------------------
    // public void setRow2(int from, int to)
    // paints row 2
    //------------------------------------------------------------------
    public void setRow2(int from, int to) {
    	// Same walk as setRow, but on the middle column. grab uses it for the long run of each
    	// path, so most of grab's time is spent here.
    	if(from<to) {
		    for(int i=from;i<=to;i++) {
		    	// Painting only ever sets black, so cells lit by an earlier grab stay lit until
		    	// unsetRow.
		    	blr[i].setBackground(BLACK);
		    	try {
		    		Thread.sleep(clockwaittime);
				} catch(Exception ouch) {}
		    }
    	}
    	else {
		    // Descending branch, taken by dmodes 2, 5, 6, 7, 8 and 9, whose runs start lower in
		    // the column; for example, setRow2(14,12) paints 14, 13 and 12.
		    for(int i=from;i>=to;i--) {
		    	blr[i].setBackground(BLACK);
		    	try {
		    		Thread.sleep(clockwaittime);
				} catch(Exception ouch) {}
		    }
    	}
    }
    
    //------------------------------------------------------------------
    // public void setRow3(int from, int to)
    // paints row 3
    //------------------------------------------------------------------
    public void setRow3(int from, int to) {
    	// Same walk on the right column. grab only calls it with from equal to to, so from there
    	// it paints one cell, but a range works just as in setRow.
    	if(from<to) {
		    for(int i=from;i<=to;i++) {
		    	// Sleeps after this cell too, so even a single end cell adds one clockwaittime to
		    	// grab's duration.
		    	blr2[i].setBackground(BLACK);
		    	try {
		    		Thread.sleep(clockwaittime);
				} catch(Exception ouch) {}
		    }
    	}
    	else {
		    // Every call from grab lands in this branch, because from equals to there.
		    for(int i=from;i>=to;i--) {
		    	blr2[i].setBackground(BLACK);
		    	try {
		    		Thread.sleep(clockwaittime);
				} catch(Exception ouch) {}
		    }
    	}
    }
    
    //------------------------------------------------------------------
    // public void unsetRow()
    // clears rows 1,2,3
    //------------------------------------------------------------------
    public void unsetRow() {
		// One loop clears all three columns because they share one length; bl.length is 23, so
		// indices 0 to 22 are cleared in each array.
		for(int i=0;i<bl.length;i++) {
	    	// Each row is whitened across all three columns in the same iteration, top to bottom.
	    	bl[i].setBackground(WHITE);
	    	blr[i].setBackground(WHITE);
	    	blr2[i].setBackground(WHITE);
		}
    }
    
    /**
     * Returns the mode the next grab will use; only setDmode changes it.
     */
    public int getDmode() {
		return dmode;
	}
	/**
	 * Accepts any int without checking; only 1 to 9 draw a path, and a new value applies to grab
	 * calls that begin after it.
	 */
	public void setDmode(int dmode) {
		this.dmode = dmode;
	}
    /**
     * Sets the per-cell pause, which the painting loops read afresh on every iteration. Zero
     * paints without delay, and a negative value acts the same because the exception it causes is
     * caught.
     */
    public void setClockwaittime(int clockwaittime) {
		this.clockwaittime = clockwaittime;
	}
    
}
