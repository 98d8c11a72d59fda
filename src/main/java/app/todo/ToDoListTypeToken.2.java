package app.todo;

import norrizo.app.Models.Todo.ToDoListModel;

import h.j.c.a0.TypeToken;

import java.util.ArrayList;

public class ToDoListTypeToken extends TypeToken<ArrayList<ToDoListModel>> {
    public ToDoListTypeToken(ToDoListFragment toDoListFragment) {

    }
}
