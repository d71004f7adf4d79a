/**
 * Singly linked list node holding one payload and the following node.
 */
class ListElement {

  Object data;
  ListElement next;
  
  ListElement(Object o, ListElement le) {
    data = o;
    next = le;
  }
}
