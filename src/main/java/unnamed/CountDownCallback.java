package unnamed;

import java.util.concurrent.CountDownLatch;

public final class CountDownCallback implements OnCompleteListener2 {
    public final CountDownLatch latch;

    public CountDownCallback(CountDownLatch latch) {
        this.latch = latch;
    }

    @Override
    public final Object onComplete(tc6 task) {
        this.latch.countDown();
        return null;
    }
}
