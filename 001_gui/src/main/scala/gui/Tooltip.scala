package gui

import java.awt.event.{MouseAdapter, MouseEvent}
import javax.swing.JComponent

/**
 * The mouse entering shows the component's message in TooltipPanel.
 */
trait Tooltip extends JComponent {
  def getMessage(): String

  addMouseListener(new MouseAdapter {
    override def mouseEntered(e: MouseEvent) { TooltipPanel.setTooltip(getMessage()) }
  })
}
