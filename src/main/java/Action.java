interface Action {

    void execute();
}
