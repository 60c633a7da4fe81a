/*
 * Connects ChatActivity's five @BindView fields to views found by id in a source view, failing
 * with the quoted field name when one is absent, and sets them back to null on unbind.
 */
package net.altenex.fitax.im;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altenex.dggim.kit.ChatInputLayout;

import net.altenex.fitax.R;
import net.altenex.fitax.widgets.DggSmartRefreshLayout;

public class ChatActivity_ViewBinding implements Unbinder {
  private ChatActivity target;

  public ChatActivity_ViewBinding(ChatActivity target) {
    // Searches the whole window through its decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ChatActivity_ViewBinding(ChatActivity target, View source) {
    this.target = target;

    target.dsrlIm = Utils.findRequiredViewAsType(source, R.id.dsrl_im, "field 'dsrlIm'", DggSmartRefreshLayout.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.chatInputLayout = Utils.findRequiredViewAsType(source, R.id.chat_layout, "field 'chatInputLayout'", ChatInputLayout.class);
    target.rlRco = Utils.findRequiredViewAsType(source, R.id.rl_rco, "field 'rlRco'", RelativeLayout.class);
    target.img_anima = Utils.findRequiredViewAsType(source, R.id.img_anima, "field 'img_anima'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChatActivity target = this.target;
    // A second unbind throws because the first cleared target; once fields are null, the
    // activity's null checks on dsrlIm and chatInputLayout skip their work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dsrlIm = null;
    target.rlContent = null;
    target.chatInputLayout = null;
    target.rlRco = null;
    target.img_anima = null;
  }
}
