package gui

import java.awt.{BorderLayout, Component}
import javax.swing.JPanel

/**
 * A view of the container's model; updateView rebuilds it from the model.
 */
class PanelView(val container: ModelContainer) extends JPanel(new BorderLayout) {
  def setView(component: Component) {
    removeAll()
    add(component, BorderLayout.CENTER)
    revalidateView
  }
  def updateView {}
  def revalidateView {
    revalidate()
    repaint()
  }
}
