/*
 * Pager callback that forwards two page events, a and c, to a FragmentStateAdapter state listener.
 * Each of them calls the listener's b with false, ignoring the page index.
 */
package unnamed;

import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

public class FragmentPageChangeListener extends ViewPager2.g {
   public final FragmentStateAdapter.b stateListener;

   public FragmentPageChangeListener(FragmentStateAdapter.b listener) {
      super();
      stateListener = listener;
   }

   @Override
   public void a(int i) {
      stateListener.b(false);
   }

   @Override
   public void c(int i) {
      stateListener.b(false);
   }
}
