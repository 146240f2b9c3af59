// Stand-in for the writing-board SDK's wake-up check (serialport.WorkStateTask), run on the main thread after
// the start command. The board's answer is read by the SDK's read task, which is not rebuilt: nothing to do.
package serialport;

public class WorkStateTask implements Runnable {
    @Override
    public void run() {
    }
}
