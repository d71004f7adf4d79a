/**
 * Singly linked list of ListElement nodes; indexOf compares by equals, so boxed numbers are found
 * by value.
 */
public class List {

    private ListElement head;
    private ListElement tail;
    private int size = 0;

    /**
     * Appends in constant time through tail; on an empty list the new node becomes both head and
     * tail.
     */
    public void addLast(Object o) {
        ListElement le = new ListElement(o, null);
        if (head == null) {
            head = le;
        } else {
            tail.next = le;
        }
        tail = le;
        size++;
    }

    public Object getFirst() {
        if (head == null) {
            throw new java.util.NoSuchElementException("List is empty");
        }
        return head.data;
    }

    public void removeFirst() {
        if (head != null) {
            head = head.next;
            size--;
        }
        // Once the last node is gone, tail must be cleared too, so the next addLast sets head
        // rather than linking onto a detached node; on an empty list the call changes nothing.
        if (head == null) {
            tail = null;
        }
    }

    public int size() {
        return size;
    }

    /**
     * Position of the first element equal to o, or -1.
     */
    public int indexOf(Object o) {
        int i = 0;
        for (ListElement le = head; le != null; le = le.next) {
            // A null argument matches only null data; otherwise equals decides, so a new Integer 5
            // finds a stored 5.
            if (o == null ? le.data == null : o.equals(le.data)) {
                return i;
            }
            i++;
        }
        return -1;
    }

    public Object get(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("Index: " + index + ", Size: " + size);
        }
        // The bounds check above guarantees the walk never reaches a null node; its cost grows
        // with index.
        ListElement le = head;
        for (int i = 0; i < index; i++) {
            le = le.next;
        }
        return le.data;
    }
}
