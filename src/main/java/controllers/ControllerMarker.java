package controllers;

/* default */
class ControllerMarker {
}
