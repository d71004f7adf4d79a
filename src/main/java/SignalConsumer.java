/**
 * Components that take a shared boolean signal array and bind signal numbers to indexes in it.
 */
public interface SignalConsumer {
    void setSignal(boolean[] signals);
    void linkSignal(int signal, int target);
}
