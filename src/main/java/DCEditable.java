/**
 * Modules whose contents can be switched into edit mode.
 */
public interface DCEditable{
    /**
     * Schaltet das Modul in den editMode bzw. wieder heraus.
     */
     public void setEditMode(boolean edit);
}
