import java.awt.Event;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.WindowEvent;

class idksmdlg extends Frame  {
	idksm   applet;

	public idksmdlg(idksm sm)
	{
		applet = sm;

		applet.makeWindow();
		setTitle(applet.theTitle + applet.GetTextData(8));
		setLayout(null);
		setForeground(applet.fgColor);
		setBackground(applet.bgColor);
		setFont(new Font("TimesRoman", Font.PLAIN, 12));
		resize(320, 360);
		setResizable(false);

		add(applet.HitList);
		add(applet.Label1);
		add(applet.Label2);
		add(applet.Label3);
		add(applet.KeyWords);
		add(applet.Search);
		add(applet.Help);
		add(applet.Go);
	}

	public boolean action(Event evt, Object arg)
	{
		return applet.action(evt, arg);
	}

	public boolean handleEvent(Event evt)
	{
		 return applet.handleEvent(evt);
	}

	// Once KeyWords has had the focus, its input method context listens to this frame, and AWT
	// then hands WINDOW_CLOSING only to processWindowEvent, so it is passed on here in the old form.
	protected void processWindowEvent(WindowEvent e)
	{
		super.processWindowEvent(e);
		if (e.getID() == WindowEvent.WINDOW_CLOSING)
			postEvent(new Event(this, Event.WINDOW_DESTROY, null));
	}

}
