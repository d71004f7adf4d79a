/*
 * Draws each row of a memory list as a zero-padded cell index beside the cell value, shown in
 * binary or decimal according to DemoCom.getDisplayBin. One panel with two text fields is reused
 * for all rows.
 */
import javax.swing.JList;
import javax.swing.ListCellRenderer;

public class RamListRenderer extends javax.swing.JPanel implements ListCellRenderer {
    
    
    /**
     * Static, so every renderer instance shares one value field, and each construction replaces it
     * with a new one.
     */
    private static javax.swing.JTextField cField;
    private javax.swing.JTextField iField;

    
    public RamListRenderer() {
        initComponents();
    }
    
    public java.awt.Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
        
        int newValue = 0;
        String bevorIndex = "";

        
        // Pads the row index to three digits: 7 shows as 007, 42 as 042, 128 stays 128.
        if (index < 10)
            bevorIndex = "00";
        if (index > 9 && index < 100)
            bevorIndex = "0";
        iField.setText(bevorIndex+index);
        
        
        // The element's text is parsed in the active display mode, as a binary string in binary
        // mode and as a decimal otherwise, so list contents must match the mode or parsing fails.
        if (DemoCom.getDisplayBin())
            newValue = Dualzahl.binStringToInteger(value.toString());
        else
            newValue = Integer.parseInt(value.toString());
        
        // Reformatted at width 8 in the current mode before display.
        cField.setText(Dualzahl.toBinString(newValue,8,DemoCom.getDisplayBin()));
       
        // Selected rows are drawn inverted, white on black.
        if (isSelected) {
                iField.setBackground(java.awt.Color.BLACK);
                cField.setForeground(java.awt.Color.WHITE);
                cField.setBackground(java.awt.Color.BLACK);
                iField.setForeground(java.awt.Color.WHITE);
        }
        else {
                iField.setBackground(java.awt.Color.WHITE);
                iField.setForeground(java.awt.Color.BLACK);
                cField.setForeground(java.awt.Color.BLACK);
                cField.setBackground(java.awt.Color.WHITE);
        }
        
        // The same panel is returned for every row; the list paints it, then reuses it for the
        // next cell.
        return this;
    }
    
    
    // <editor-fold defaultstate="collapsed" desc=" Generated Code ">//GEN-BEGIN:initComponents
    private void initComponents() {
        cField = new javax.swing.JTextField();
        iField = new javax.swing.JTextField();

        cField.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        cField.setMaximumSize(new java.awt.Dimension(63, 22));
        cField.setMinimumSize(new java.awt.Dimension(63, 22));
        cField.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cFieldActionPerformed(evt);
            }
        });

        iField.setMaximumSize(new java.awt.Dimension(25, 22));
        iField.setMinimumSize(new java.awt.Dimension(25, 22));
        iField.setPreferredSize(new java.awt.Dimension(30, 19));
        iField.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                iFieldActionPerformed(evt);
            }
        });

        // Index field fixed at 30 pixels, then the value field, which grows from 70 to fill the
        // row; both sit on a shared baseline.
        org.jdesktop.layout.GroupLayout layout = new org.jdesktop.layout.GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .add(iField, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 30, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(cField, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 70, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                .add(iField, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .add(cField, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
        );
    }// </editor-fold>//GEN-END:initComponents
    
    private void cFieldActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cFieldActionPerformed
        

        
        
    }//GEN-LAST:event_cFieldActionPerformed
    
    private void iFieldActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_iFieldActionPerformed
        
        
        
        
    }//GEN-LAST:event_iFieldActionPerformed
    
    
    private String wrongTyped = "Falsche Zeichen eingegeben.";
 
}
