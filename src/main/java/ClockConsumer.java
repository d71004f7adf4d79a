/**
 * Start and end callbacks for a clock's rising and falling edges.
 */
public interface ClockConsumer{
    public void clk_raise_start();
    public void clk_raise_end();
    public void clk_lower_start();
    public void clk_lower_end();
}
