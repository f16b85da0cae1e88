/*
 * Drives the real window through its components on Swing's thread. It covers adding entities and
 * undoing, editing an entity from its node, browsing submodels and the minimap, the clipboard
 * buttons, entering priorities, and running a prioritization. JUnit builds a new instance, and so
 * a new window and container, for each test; close disposes of it. The tests that prioritize stay
 * off Swing's thread and poll with waitFor, since the run reports back through invokeLater.
 */
package gui

import java.awt.{Component, Container, Window}
import java.awt.event.{FocusEvent, KeyEvent, MouseEvent}
import javax.swing._
import org.junit.{After, Test}
import org.junit.Assert._
import reqt._
import scala.collection.JavaConverters._

class WindowTest {
  val window = laboratoryMain.start()
  val container = window.container
  val (s1, r1, r2) = (Stakeholder("s1"), Requirement("r1"), Requirement("r2"))

  @After def close() { edt(window.dispose()) }

  /**
   * Runs body through invokeAndWait and returns its value. An exception in body is rethrown
   * wrapped in an InvocationTargetException, so result.get is only reached once body has finished.
   */
  def edt[T](body: => T): T = {
    var result: Option[T] = None
    SwingUtilities.invokeAndWait(new Runnable { def run() { result = Some(body) } })
    result.get
  }

  /**
   * A single click at (x, y), dispatched straight to c, so its listeners run without a real
   * pointer.
   */
  def mouse(c: Component, id: Int, x: Int = 5, y: Int = 5) { c.dispatchEvent(new MouseEvent(c, id, 0, 0, x, y, 1, false)) }
  def all[T](c: Container, kind: Class[T]): Seq[T] =
    // Depth first: each child is taken if it is of that kind, and its own children are searched
    // too.
    c.getComponents.toSeq.flatMap(child => (if (kind.isInstance(child)) Seq(kind.cast(child)) else Seq()) ++ (child match {
      case inner: Container => all(inner, kind)
      case _ => Seq()
    }))
  def selected = window.tabs.getSelectedComponent
  /**
   * When another tab was showing, selecting tab 0 refreshes the tab through the change listener
   * before the NodeMap is read.
   */
  def graphical = { window.tabs.setSelectedIndex(0); selected.asInstanceOf[NodeHolder].nodeMap }
  def node(e: Entity) = graphical.points.values.asScala.find(_.entity == e).get
  /**
   * Sets the model without going through change, so nothing is recorded in the history.
   */
  def show(m: Model) { container.model = m; window.refresh }
  def add(kind: String, id: String) {
    window.kinds.setSelectedItem(kind)
    window.id.setText(id)
    // Goes through addEntity's listener, so the addition is recorded and the title gains its "*".
    window.addEntity.doClick()
  }

  @Test def start() = edt {
    assertTrue(window.isShowing && TooltipPanel.isShowing)
    assertEquals(Seq("Graphical", "Priorities", "Result"), (0 until window.tabs.getTabCount).map(window.tabs.getTitleAt))
  }

  @Test def addAndUndo() = edt {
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

  @Test def editEntity() = edt {
    show(Model(s1 has Prio(1)))
    // The click sets container.entity and launches an EntityView whose tab title is the entity's
    // prefix and id.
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
    // "x" is not a number, so Prio stays 3 and the message quotes the text.
    set("Prio", "x")
    assertEquals(3, container.model / s1 !! Prio)
    assertTrue(view.message.getText.contains("x"))
    all(view, classOf[XButton]).head.doClick()
    assertEquals(Model(s1 has Gist("buyer")), container.model)
    mouse(node(s1), MouseEvent.MOUSE_ENTERED)
    assertTrue(TooltipPanel.getTooltip.contains("Gist: buyer"))
  }

  @Test def browse() = edt {
    show(Model(s1 has Submodel(Model(r1.has(), r2.has())), r2.has()))
    val map = graphical
    assertTrue(all(node(r2), classOf[JLabel]).isEmpty)
    // s1's node carries a label because it has a Submodel; pressing the label shows the nodes of
    // r1 and r2.
    mouse(all(node(s1), classOf[JLabel]).head, MouseEvent.MOUSE_PRESSED)
    assertEquals(Set(r1, r2), map.points.values.asScala.map(_.entity).toSet)
    all(map, classOf[JButton]).find(_.getText == "Parent").get.doClick()
    assertEquals(Set(s1, r2), map.points.values.asScala.map(_.entity).toSet)
    mouse(map.minimap, MouseEvent.MOUSE_PRESSED, 50, 40)
    // A press at minimap point (50, 40) centres that grid point: dLocation is 50 * zoom minus half
    // the map's width, and likewise for y.
    assertEquals((50 * map.zoom - map.getWidth / 2, 40 * map.zoom - map.getHeight / 2), (map.dLocation.x, map.dLocation.y))
  }

  @Test def clipboard() = edt {
    val other = new EntityView(new ModelContainer(Model(s1.has()), s1)).value
    window.id.setText("copied")
    window.id.selectAll()
    // The focus listeners are called directly, so SelectedField takes the field without real
    // focus.
    window.id.getFocusListeners.foreach(_.focusGained(new FocusEvent(window.id, FocusEvent.FOCUS_GAINED)))
    window.copy.doClick()
    other.getFocusListeners.foreach(_.focusGained(new FocusEvent(other, FocusEvent.FOCUS_GAINED)))
    window.paste.doClick()
    assertEquals("copied", other.getText)
  }

  // Priorities, prioritization and the result
  val (s2, r3) = (Stakeholder("s2"), Requirement("r3"))
  /**
   * For example, prios(DOLLAR, 10, 20, 30) gives r1, r2 and r3 the Prios 10, 20 and 30 under
   * Subdomain("DOLLAR").
   */
  def prios(method: Any, values: Int*) = Submodel(Model(Subdomain("Prio") has Submodel(Model(Subdomain(method.toString) has
    Submodel(Model(Seq(r1, r2, r3).zip(values).map { case (r, v) => r has Prio(v) }: _*))))))
  def priorities(m: Model) = {
    show(m ++ Model(r1.has(), r2.has(), r3.has()))
    window.tabs.setSelectedIndex(1)
    selected.asInstanceOf[PrioritizationView]
  }
  def solutions = container.model(Subdomain(PRIORITIZATIONS.toString) ! Submodel).entities.toList
    .map(d => container.model(Subdomain(PRIORITIZATIONS.toString) ! d ! Submodel))
  def waitFor[T](found: => Option[T]): T = {
    // Polls every 100 ms for up to 20 seconds; found.get throws if nothing has turned up by then.
    val end = System.currentTimeMillis + 20000
    while (found.isEmpty && System.currentTimeMillis < end) Thread.sleep(100)
    found.get
  }

  @Test def enterPriorities() = edt {
    val view = priorities(Model(s1 has Prio(1)))
    val field = all(view, classOf[PathNumberField]).find(f => f.e == r1 && f.method == "DOLLAR").get
    val path = s1 ! Subdomain("Prio") ! Subdomain("DOLLAR") ! Submodel
    // Types "7" then "a"; the field keeps only the digit and stores Prio 7 at once.
    for (c <- "7a") field.dispatchEvent(new KeyEvent(field, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, c))
    assertEquals(("7", 7), (field.getText, container.model(path) / r1 !! Prio))
    assertTrue(field.isShowing)
    // Clearing the field removes the stored Prio instead of writing 0.
    field.setText("")
    assertTrue((container.model(path) / r1 / Prio).isEmpty)
    assertTrue(Set(new EntityContainer(s1)).contains(new EntityContainer(s1)))
  }

  @Test def prioritize() {
    val view = edt(priorities(Model(s1 has (Prio(2), prios(DOLLAR, 10, 20, 30)), s2 has (Prio(1), prios(ORDINAL, 1, 3, 2)))))
    // doClick only starts the run's thread, so the result is awaited outside edt.
    edt { view.solutionLimit.setText("5"); view.prioritize.doClick() }
    val map = waitFor(edt(Option(selected).collect { case v: PanelView if v.toString == "Result" => all(v, classOf[PrioMap]).head }))
    edt {
      assertEquals(5, solutions.size)
      val first = solutions.head
      val nodes = map.points.values.asScala.toSeq
      // A solution node's x is its Prio in the first solution times 5; each shadow node's x
      // matches some solution.
      for (n <- nodes.filterNot(_.isInstanceOf[ShadowNode])) assertEquals(first(n.entity ! Prio) * 5, n.p.x)
      val shadows = nodes.collect { case n: ShadowNode => n }
      assertTrue(shadows.nonEmpty && shadows.forall(n => solutions.exists(_(n.entity ! Prio) * 5 == n.p.x)))
      assertEquals(Set(r1, r2, r3), nodes.map(_.entity).toSet)
      // ORDINAL left out for s2: its priorities need no order.
      view.stakeholders.setSelectedIndex(1)
      all(view, classOf[JCheckBox]).find(_.getText == "ORDINAL").get.doClick()
      view.prioritize.doClick()
    }
    waitFor(edt(Some(solutions).filter(s => s.nonEmpty && s.head(s2 ! r1 ! Prio) == s.head(s2 ! r2 ! Prio))))
  }

  @Test def contradiction() {
    // s2's ORDINAL values of 2 and 1 sit beside equal DOLLAR values; the run is expected to fail,
    // naming s2 in a dialog and storing no solution.
    edt(priorities(Model(s1 has (Prio(1), prios(DOLLAR, 10, 20, 30)), s2 has (Prio(1), prios(DOLLAR, 5, 5, 5)))
      .updated(s2 ! Subdomain("Prio") ! Subdomain("ORDINAL") ! r1 ! Prio, 2).updated(s2 ! Subdomain("Prio") ! Subdomain("ORDINAL") ! r2 ! Prio, 1))
      .prioritize.doClick())
    val dialog = waitFor(edt(Window.getWindows.collectFirst { case d: JDialog if d.isShowing => d }))
    edt {
      assertTrue(all(dialog, classOf[JOptionPane]).head.getMessage.toString.contains("stakeholder s2"))
      dialog.dispose()
      assertTrue(solutions.isEmpty)
    }
  }
}
