/*
 * Handles a click on one of the copy or share buttons, choosing the text view and the operation
 * from the action code given at construction. It reads the CopyHandler from the owning fragment
 * and the text from the binding when the click happens. Both therefore reflect their state when
 * the button is pressed, not when the listener was built.
 */
package app.asciiart;

import binding.CipherBinding;
import app.stylish.CopyHandler;

import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

public final class CopyClickListener implements View.OnClickListener {
	/**
	 * 0, 1 and 2 copy the reversed, converted and converted-reversed text; 3 and 4 share the
	 * reversed and converted; every other value, including negative ones, shares the last.
	 */
	public final int action;
	/**
	 * Kept so that copyHandler is looked up on each click. If it is still null at that point, the
	 * click throws UninitializedPropertyAccessException.
	 */
	public final CipherFragment fragment;
	public final CipherBinding binding;

	public CopyClickListener(CipherFragment cipherFragment,
							 CipherBinding binding, int action) {
		this.action = action;
		this.fragment = cipherFragment;
		this.binding = binding;
	}

	// Actions 0-2 pass a text to copyText, the others to shareText.
	@Override
	public final void onClick(View view) {
		switch (action) {
			case 0: {
				CopyHandler copyHandler = fragment.copyHandler;

				if (copyHandler == null) {
					Intrinsics.throwUninitializedProperty("copyHandler");
					throw null;
				} else {
					// The view's current text is converted with toString, so an empty view passes
					// an empty string.
					copyHandler.copyText(((TextView) binding.reversedText).getText()
							.toString());
				}
				return;
			}
			case 1: {
				CopyHandler copyHandler = fragment.copyHandler;

				if (copyHandler == null) {
					Intrinsics.throwUninitializedProperty("copyHandler");
					throw null;
				} else {
					copyHandler.copyText(((TextView) binding.convertedText).getText()
							.toString());
				}
				return;
			}
			case 2: {
				CopyHandler copyHandler = fragment.copyHandler;

				if (copyHandler == null) {
					Intrinsics.throwUninitializedProperty("copyHandler");
					throw null;
				} else {
					copyHandler.copyText(((TextView) binding.convertedReversedText).getText().toString());
				}
				return;
			}
			case 3: {
				CopyHandler copyHandler = fragment.copyHandler;

				if (copyHandler == null) {
					Intrinsics.throwUninitializedProperty("copyHandler");
					throw null;
				} else {
					copyHandler.shareText(((TextView) binding.reversedText).getText().toString());
				}

				// break and return behave the same here, since nothing follows the switch.
				break;
			}
			case 4: {
				CopyHandler copyHandler = fragment.copyHandler;

				if (copyHandler == null) {
					Intrinsics.throwUninitializedProperty("copyHandler");
					throw null;
				} else {
					copyHandler.shareText(((TextView) binding.convertedText).getText().toString());
				}
				break;
			}
			default: {
				CopyHandler copyHandler = fragment.copyHandler;

				if (copyHandler == null) {
					Intrinsics.throwUninitializedProperty("copyHandler");
					throw null;
				} else {
					copyHandler.shareText(((TextView) binding.convertedReversedText).getText().toString());
				}
				break;
			}
		}
	}
}
