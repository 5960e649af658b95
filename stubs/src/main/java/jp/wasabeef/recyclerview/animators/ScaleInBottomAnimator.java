// Stand-in for recyclerview-animators' ScaleInBottomAnimator, which is served only for androidx
// RecyclerView: a plain item animator for android.support's.
package jp.wasabeef.recyclerview.animators;

import android.support.v7.widget.DefaultItemAnimator;

/**
 * Items only fade in and out here, while the library's version scales them in and out from their
 * bottom edge.
 */
public class ScaleInBottomAnimator extends DefaultItemAnimator {
}
