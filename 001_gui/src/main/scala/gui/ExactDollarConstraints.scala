package gui
import reqt._

/**
* Class that generates the dollar method constraints
*/
class ExactDollarConstraints extends ConstraintCreator
{
override def createConstraints(container: ModelContainer, stakeholder: Entity, model: Model) =
{
  // The stakeholders prioritizations equals the requirements priority values
  (model / Requirement / Prio).entities foreach 
  {
    // Each requirement's priority for this stakeholder is fixed to the exact value given in the
    // method model.
    entity => container.addConstraint(stakeholder, XeqC(stakeholder ! entity ! Prio, model / entity !! Prio))
  }
}
override def toString = DOLLAR.toString
}
