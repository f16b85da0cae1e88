package gui

import java.awt.{Component, Container}
import java.awt.event.{FocusEvent, MouseEvent}
import javax.swing.{JButton, JComponent, JLabel}
import org.junit.{After, Test}
import org.junit.Assert._
import reqt._
import scala.collection.JavaConverters._

class WindowTest {
  val window = laboratoryMain.start()
  val container = window.container
  val (s1, r1, r2) = (Stakeholder("s1"), Requirement("r1"), Requirement("r2"))

  @After def close() { window.dispose() }

  def mouse(c: Component, id: Int, x: Int = 5, y: Int = 5) { c.dispatchEvent(new MouseEvent(c, id, 0, 0, x, y, 1, false)) }
  def all[T](c: Container, kind: Class[T]): Seq[T] =
    c.getComponents.toSeq.flatMap(child => (if (kind.isInstance(child)) Seq(kind.cast(child)) else Seq()) ++ (child match {
      case inner: Container => all(inner, kind)
      case _ => Seq()
    }))
  def selected = window.tabs.getSelectedComponent
  def graphical = { window.tabs.setSelectedIndex(0); selected.asInstanceOf[NodeHolder].nodeMap }
  def node(e: Entity) = graphical.points.values.asScala.find(_.entity == e).get
  def show(m: Model) { container.model = m; window.refresh }
  def add(kind: String, id: String) {
    window.kinds.setSelectedItem(kind)
    window.id.setText(id)
    window.addEntity.doClick()
  }

  @Test def start() {
    assertTrue(window.isShowing && TooltipPanel.isShowing)
    assertEquals(Seq("Graphical", "Priorities", "Result"), (0 until window.tabs.getTabCount).map(window.tabs.getTitleAt))
  }

  @Test def addAndUndo() {
    add("Stakeholder", "s1")
    add("Requirement", "r1")
    assertEquals(Set(s1, r1), container.model.entities)
    assertEquals(Set(s1, r1), graphical.points.values.asScala.map(_.entity).toSet)
    window.undo.doClick()
    assertEquals(Set(s1), container.model.entities)
    assertTrue(window.redo.isEnabled && !window.undo.isEnabled)
    window.redo.doClick()
    assertEquals(Set(s1, r1), container.model.entities)
    assertTrue(window.getTitle.startsWith("*"))
  }

  @Test def editEntity() {
    show(Model(s1 has Prio(1)))
    mouse(node(s1), MouseEvent.MOUSE_CLICKED)
    val view = selected.asInstanceOf[EntityView]
    assertEquals("Stakeholder s1", window.tabs.getTitleAt(window.tabs.getSelectedIndex))
    def set(kind: String, text: String) {
      view.kinds.setSelectedItem(kind)
      view.value.setText(text)
      view.set.doClick()
    }
    set("Prio", "3")
    set("Gist", "buyer")
    assertEquals(Model(s1 has (Prio(3), Gist("buyer"))), container.model)
    set("Prio", "x")
    assertEquals(3, container.model / s1 !! Prio)
    assertTrue(view.message.getText.contains("x"))
    all(view, classOf[XButton]).head.doClick()
    assertEquals(Model(s1 has Gist("buyer")), container.model)
    mouse(node(s1), MouseEvent.MOUSE_ENTERED)
    assertTrue(TooltipPanel.getTooltip.contains("Gist: buyer"))
  }

  @Test def browse() {
    show(Model(s1 has Submodel(Model(r1.has(), r2.has())), r2.has()))
    val map = graphical
    assertTrue(all(node(r2), classOf[JLabel]).isEmpty)
    mouse(all(node(s1), classOf[JLabel]).head, MouseEvent.MOUSE_PRESSED)
    assertEquals(Set(r1, r2), map.points.values.asScala.map(_.entity).toSet)
    all(map, classOf[JButton]).find(_.getText == "Parent").get.doClick()
    assertEquals(Set(s1, r2), map.points.values.asScala.map(_.entity).toSet)
    mouse(map.minimap, MouseEvent.MOUSE_PRESSED, 50, 40)
    assertEquals((50 * map.zoom - map.getWidth / 2, 40 * map.zoom - map.getHeight / 2), (map.dLocation.x, map.dLocation.y))
  }

  @Test def clipboard() {
    val other = new EntityView(new ModelContainer(Model(s1.has()), s1)).value
    window.id.setText("copied")
    window.id.selectAll()
    window.id.getFocusListeners.foreach(_.focusGained(new FocusEvent(window.id, FocusEvent.FOCUS_GAINED)))
    window.copy.doClick()
    other.getFocusListeners.foreach(_.focusGained(new FocusEvent(other, FocusEvent.FOCUS_GAINED)))
    window.paste.doClick()
    assertEquals("copied", other.getText)
  }
}
