package dialogs;

import android.content.Context;
import android.content.DialogInterface;
import androidx.appcompat.app.AlertDialog;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * Stand-in for Material's alert dialog builder as the shrinker left it under this name, with the
 * dialog's parameters (params: the list entries and the listener told which one was tapped) written
 * directly; create() builds the dialog through the real MaterialAlertDialogBuilder.
 */
public final class DialogBuilder {

	public final Params params = new Params();
	private final MaterialAlertDialogBuilder builder;

	public DialogBuilder(final Context context) {
		builder = new MaterialAlertDialogBuilder(context);
	}

	public DialogBuilder setTitle(final CharSequence title) {
		builder.setTitle(title);
		return this;
	}

	public AlertDialog create() {
		if (params.mItems != null) {
			builder.setItems(params.mItems, params.mOnClickListener);
		}
		return builder.create();
	}

	/** The dialog's list entries and the listener told which one was tapped. */
	public static final class Params {
		public CharSequence[] mItems;
		public DialogInterface.OnClickListener mOnClickListener;
	}
}
