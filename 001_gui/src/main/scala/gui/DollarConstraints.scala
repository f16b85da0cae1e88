package gui
import reqt._

/**
* Class that generates the dollar method constraints
*/
class DollarConstraints extends ConstraintCreator
{
import collection.JavaConversions._
override def createConstraints(container: ModelContainer, stakeholder: Entity, model: Model) : Unit =
{
  //Add the constraints to a list for sorting them according to preference
  val list = new java.util.ArrayList[Sortable]()
  (model / Requirement / Prio).entities.foreach 
  { entity => list.add(new Sortable(entity,model / entity !! Prio))}
  
  // The groups below follow this sorted order.
  java.util.Collections.sort(list)
  
  //If several requirements have the same priority the requirements must be handled as equal hence not comparable
  var equalList = new java.util.ArrayList[Sortable]()
  var oldEqualList = new java.util.ArrayList[Sortable]()
  var current : Sortable = null
  
  list foreach
  {
    s =>  {
      // The first element only starts the first group.
      if(current == null)
        current = s;
      // When the value changes, every member of the finished group must be greater than every
      // member of the group before it. Members with equal values get no constraint between them.
      if(current.value != s.value)
      {
        equalList foreach
        {
          e => oldEqualList foreach
          {
            o => container.addConstraint(stakeholder, XgtY(stakeholder ! e.o.asInstanceOf[Entity] ! Prio, stakeholder ! o.o.asInstanceOf[Entity] ! Prio))
          }
        }
        oldEqualList = equalList
        equalList = new java.util.ArrayList[Sortable]()
      }
      equalList.add(s)
    current = s
    }
  }
  // The last group is flushed here, since the loop only compares a group when the next value
  // starts.
  equalList foreach
  {
    e => oldEqualList foreach
    {
      o => container.addConstraint(stakeholder,  XgtY(stakeholder ! e.o.asInstanceOf[Entity] ! Prio, stakeholder ! o.o.asInstanceOf[Entity] ! Prio))
    }
  }
  
}
/**
 * This name differs from ExactDollarConstraints' key.
 */
override def toString = "OriginalDollarMethod"
}
