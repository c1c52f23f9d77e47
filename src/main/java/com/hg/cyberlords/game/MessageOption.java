/*
 * Holds one button of a Message: its option code, a value, the screen that owns it, and the image,
 * frame and number to draw. The constructor derives the image and frame from the option code when
 * none are passed. activate and abbort send a press to a HeroCharacterScreen or DialogScreen,
 * chosen by the parent's runtime type, and then set the message's countingToFadeOut flag.
 */
package com.hg.cyberlords.game;

/**
 * very generalized class for storing options/buttons in
 * Messages, a Mesage can choose it's type/display wording on it's own
 * but it needs a handler.
 * 
 *
 */
public class MessageOption {
	
	public static final int OPTION_OK = 0;
	public static final int OPTION_ACCEPT = 1;
	public static final int OPTION_CANCEL = 2;
	public static final int OPTION_REMOVE = 3;
	public static final int OPTION_REMOVE_ASK_FOR_CONFIRM = 4;
	public static final int OPTION_SELL = 5;
	public static final int OPTION_BUY = 6;
	public static final int OPTION_REBUY = 7;
	
	public int option;
	public int optionValue;
	public Object parent;
	public Message message;
	public int img;
	public int frm;
	public int number;
	
	public MessageOption (Object parent, Message message, int option, int optionValue, int img, int frm) {
		 this.option = option;
		 this.optionValue = optionValue;
		 this.parent = parent;
		 this.message = message;
		 this.img = -1;
		 this.frm = -1;
		 this.number = -1;

		 // Passing img -1 chooses defaults by option code. OPTION_SELL (5) has no case, so it
		 // keeps img and frm at -1 unless both are passed in.
		 if (img == -1) {
			switch (option) {
			case 0:
				this.img = 134;
				this.frm = 0;
				break;
			case 1:
				this.img = 134;
				this.frm = 0;
				break;
			case 2:
				this.img = 134;
				this.frm = 1;
				break;
			case 3:
			case 4:
				this.img = 134;
				this.frm = 4;
				break;
			case 6:
				this.img = 134;
				this.frm = 0;
				break;
			case 7:
				this.img = 134;
				this.frm = 0;
				break;
			}
		 }
		 if (optionValue > 0) {
			 this.number = optionValue;
		 }
		 // Passed values replace the defaults only when both are non-negative. For example, img 50
		 // with frm -1 skips the switch and this branch, so img and frm both stay -1.
		 if (img >= 0 && frm >= 0) {
			 this.img = img;
			 this.frm = frm;
		 }
		 
		 // a value of 1 is not shown as a number when an image is displayed
		 if (optionValue == 1 && this.img != -1) {
			 this.number = -1;
		 }

	}
	
	public void activate() {
		if (parent instanceof HeroCharacterScreen) {
			if (option == OPTION_ACCEPT) {
				((HeroCharacterScreen)parent).acceptActivate();
				message.countingToFadeOut = true;
			}
			if (option == OPTION_REMOVE) {
				((HeroCharacterScreen)parent).acceptRemove();
				message.countingToFadeOut = true;
			}
			if (option == OPTION_REMOVE_ASK_FOR_CONFIRM) {
				((HeroCharacterScreen)parent).askForConfirmRemove();
				message.countingToFadeOut = true;
			}
			if (option == OPTION_SELL) {
				((HeroCharacterScreen)parent).acceptSell(optionValue);
				message.countingToFadeOut = true;
			}
			if (option == OPTION_BUY) {
				((HeroCharacterScreen)parent).acceptBuy(false); // buy
				message.countingToFadeOut = true;
			}
			if (option == OPTION_REBUY) {
				((HeroCharacterScreen)parent).acceptBuy(true); // rebuy
				message.countingToFadeOut = true;
			}
			// OK and Cancel go through abbort, which calls rejectActivate. A DialogScreen parent
			// instead receives every option code, OK and Cancel included, through doOption.
			if (option == OPTION_CANCEL || option == OPTION_OK) {
				abbort();
			}
		}
		if (parent instanceof DialogScreen) {
			((DialogScreen)parent).doOption(option);
			message.countingToFadeOut = true;
		}

	}

	public void abbort() {
		if (parent instanceof HeroCharacterScreen) {
			((HeroCharacterScreen)parent).rejectActivate();
			message.countingToFadeOut = true;
		}
		if (parent instanceof DialogScreen) {
			((DialogScreen)parent).rejectActivate(option);
			message.countingToFadeOut = true;
		}
	}

}
