/*
 * A NodeMap that walks into submodels. path holds the chain of entities entered so far, and a new
 * PathLayout is built for that chain. A "Parent" button, shown only while path is non-empty, steps
 * back one level.
 */
package gui

import java.awt.event.{ActionEvent, ActionListener}
import javax.swing._
import reqt._
import scala.collection.mutable.ListBuffer

/**
 * a specific node map for submodel relations
 */
class SubmodelMap(contain: ModelContainer) extends NodeMap(contain) {
  var path = new ListBuffer[Entity]
  nodeLayout = new PathLayout(container, this, null)
  
  var button = new JButton("Parent")
  button.setSize(button.getPreferredSize)
  button.addActionListener(new ActionListener {
    def actionPerformed(a: ActionEvent) = upLayout
  })
  button.setLocation(0,0)

  def upLayout {
    // Drops the deepest entity. An emptied path falls back to the top-level layout.
    path remove (path.size-1)
    if (path.isEmpty) 
      nodeLayout = new PathLayout(container, this, null)
    else
      setLayout(path)
    reset
  }
  
  override def updateView {
    super.updateView
    if (path.isEmpty == false)
      add(button)
    try {
      updateUI
    } catch {
      case e:Exception => println(e.getMessage)
    }
    requestFocus
  }
  
  def submodel(node: Node) {
    // :+ yields a new buffer, so path stays unchanged if setLayout refuses the step.
    var p = path :+ node.entity
    setLayout(p)
  }
  
  def setLayout(path: ListBuffer[Entity]) {
    val ref = new Ref[Model](path.toVector, Submodel)
    try {
      // Switches layout only when the target submodel has content. A failed lookup is swallowed,
      // leaving path and layout as they were.
      if ((container.model apply ref).isEmpty == false) {
        this.path = path
        setLayout(ref)
        updateView
      }
    } catch {
      case e: Exception => 
    }    
  }
  
  def setLayout(path: Ref[Model]) {
    nodeLayout = new PathLayout(container, this, path)
  }
}
