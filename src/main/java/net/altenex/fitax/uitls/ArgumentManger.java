package net.altenex.fitax.uitls;

/**
 * Hands data from a Flutter call to the web page that the call opens: MutualPlugin stores the
 * call's arguments here before opening the contract page, and the page reads them back through
 * its "dgg_getOrderContractInfo" handler.
 */
public class ArgumentManger {

    /**
     * volatile makes the double-checked lock publish a fully built instance.
     */
    private static volatile ArgumentManger instance;

    /**
     * The last stored arguments; a new call replaces them.
     */
    private Object argument;

    private ArgumentManger() {
    }

    public static ArgumentManger getInstance() {
        if (instance == null) {
            synchronized (ArgumentManger.class) {
                if (instance == null) {
                    instance = new ArgumentManger();
                }
            }
        }
        return instance;
    }

    /**
     * Null until the first call stores arguments; reading does not clear them, so a second read
     * gets the same value.
     */
    public synchronized Object getArgument() {
        return argument;
    }

    public synchronized void setArgument(Object argument) {
        this.argument = argument;
    }
}
