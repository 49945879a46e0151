package app.device.util;

// dismisses, as TipCancelListener does
public class SendCancelListener extends TipCancelListener {
}
