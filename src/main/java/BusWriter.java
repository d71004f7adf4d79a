/**
 * Implemented by devices that can write to the bus.
 */
public interface BusWriter{
    /**
     * If a busgrant is sended, this mehode will be called
     * by the bus to get the output-value
     * @return The value that the busWriter wants to write to
     * The bus.
     */
    public int read();
}
