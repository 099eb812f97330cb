/*
 * Paints a white fill at the set alpha over its bounds, with the message drawn centred in the
 * foreground colour at full opacity. Every setter repaints. The active flag is only stored and
 * read back here.
 */
package com.quavofen.ui;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;

import javax.swing.JComponent;

/**
 * A translucent cover with a message, laid over a phase while the wizard checks its pending
 * actions.
 */
public class ProgressOverlay extends JComponent {
    private float alpha;
    private String message = " ";
    private boolean active;

    public void setOverlayBounds(Rectangle bounds) {
        setBounds(bounds);
    }

    /**
     * 0 is transparent, 1 opaque.
     */
    public void setAlpha(float alpha) {
        // Clamps to [0, 1], the range AlphaComposite.getInstance accepts; for example, 1.3 becomes
        // 1 and -0.2 becomes 0.
        this.alpha = Math.max(0, Math.min(1, alpha));
        repaint();
    }

    public void setMessage(String message) {
        this.message = message;
        repaint();
    }

    public void setActive(boolean active) {
        this.active = active;
        repaint();
    }

    public boolean isActive() {
        return active;
    }

    @Override
    protected void paintComponent(Graphics g) {
        // Paints on a copy, so the composite and colour changes do not reach later painting; the
        // copy is disposed at the end.
        Graphics2D g2 = (Graphics2D)g.create();
        g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, alpha));
        g2.setColor(Color.WHITE);
        g2.fillRect(0, 0, getWidth(), getHeight());
        g2.setComposite(AlphaComposite.SrcOver);
        g2.setColor(getForeground());
        FontMetrics metrics = g2.getFontMetrics();
        // The x centres the string by its width. The y is the baseline at mid-height, so the text
        // sits just above the centre.
        g2.drawString(message, (getWidth() - metrics.stringWidth(message)) / 2, getHeight() / 2);
        g2.dispose();
    }
}
