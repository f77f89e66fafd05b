package app.area.ui

import app.home.PersonalFragment

/**
 * The OEM (Taltatro) "me" tab that TaltatroApplication registers in place of PersonalFragment:
 * the same personal rows, screens and actions.
 */
class InfraredControlFragment : PersonalFragment()
